// Stand-in for ObjectBox's Box on machines where ObjectBox's native library is not served (linux
// aarch64): puts, reads and removes the objects of one entity class in the BoxStore.
package io.objectbox;

import java.util.List;

/**
 * Offers only put, getAll, remove and removeAll. The library's Box also has get, count, query and
 * many other calls.
 */
public class Box<T> {

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /** Inserts the object (id 0: a new id is assigned and set on it) or updates the one with its id. */
    public long put(T entity) {
        synchronized (store) {
            Transaction tx = new Transaction(store);
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(tx, store.newCursorHandle(), store);
            try {
                long id = cursor.put(entity);
                tx.commit();
                return id;
            } finally {
                cursor.close();
            }
        }
    }

    /** All objects, by ascending id. */
    public List<T> getAll() {
        return store.readAll(entityInfo);
    }

    /** @return whether an object with the entity's id was stored */
    public boolean remove(T entity) {
        return store.remove(entityInfo, entityInfo.getIdGetter().getId(entity));
    }

    public void removeAll() {
        store.removeAll(entityInfo);
    }
}
