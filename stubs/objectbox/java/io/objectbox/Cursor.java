// Stand-in for ObjectBox's Cursor on machines where ObjectBox's native library is not served
// (linux aarch64). The generated XCursor.put(entity) hands the entity's values to collect313311
// with their property ids; here that call gathers them into a row of the cursor's transaction and
// returns the entity's id, assigning the next one when the entity has none yet.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Cursor<T> {

    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    /** Open cursors by handle: collect313311 is static and finds its cursor through the handle. */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Long, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    void close() {
        OPEN.remove(cursor);
    }

    /**
     * Takes up to 3 strings, 1 byte array, 3 longs, 3 ints, 1 float and 1 double, each after its
     * property id; an id of 0 leaves that slot out (a null value).
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3,
                                        int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        // Unlike ObjectBox, where collect313311 is a native call writing straight into the store,
        // here it is plain Java. Values pile up in the cursor's row, keyed by property uid. Only
        // the call carrying PUT_FLAG_COMPLETE assigns the id and queues the row in the
        // transaction; earlier calls return 0.
        Cursor<?> c = OPEN.get(cursor);
        if (c == null) {
            throw new IllegalStateException("Cursor is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0 || c.row == null) {
            c.row = new HashMap<>();
        }
        c.value(idStr1, valueStr1);
        c.value(idStr2, valueStr2);
        c.value(idStr3, valueStr3);
        c.value(idBA1, valueBA1);
        c.value(idLong1, valueLong1);
        c.value(idLong2, valueLong2);
        c.value(idLong3, valueLong3);
        c.value(idInt1, valueInt1);
        c.value(idInt2, valueInt2);
        c.value(idInt3, valueInt3);
        c.value(idFloat1, valueFloat1);
        c.value(idDouble1, valueDouble1);
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        long id = c.boxStoreForEntities.assignId(c.entityInfo, keyIfComplete);
        c.tx.put(c.entityInfo, id, c.row);
        c.row = null;
        return id;
    }

    private void value(int propertyId, Object value) {
        if (propertyId != 0) {
            row.put(boxStoreForEntities.propertyUid(entityInfo, propertyId), value);
        }
    }
}
