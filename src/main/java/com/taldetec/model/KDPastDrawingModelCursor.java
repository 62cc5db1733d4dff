/*
 * Writes KDPastDrawingModel objects through an ObjectBox cursor that the store builds with the
 * nested Factory. put sends the id and the single uriOrPath string in one collect313311 call and
 * then writes the id that comes back onto the entity.
 */
package com.taldetec.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox public utility to insert new entities into DB.
 */
public final class KDPastDrawingModelCursor extends Cursor<KDPastDrawingModel> {
    /**
     * Shared with KDPastDrawingModel_, whose getter just returns getId().
     */
    private static final KDPastDrawingModel_.KDPastDrawingModelIdGetter ID_GETTER = KDPastDrawingModel_.__ID_GETTER;

    private static final int __ID_uriOrPath = KDPastDrawingModel_.uriOrPath.id;

    public KDPastDrawingModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KDPastDrawingModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(KDPastDrawingModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(KDPastDrawingModel entity) {
        String uriOrPath = entity.getUriOrPath();
        // When uriOrPath is null, 0 goes in place of the property id and the string slot stays
        // empty.
        int __id2 = uriOrPath != null ? __ID_uriOrPath : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, uriOrPath, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // The caller's object then holds the id the store assigned.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<KDPastDrawingModel> {
        @Override
        public Cursor<KDPastDrawingModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KDPastDrawingModelCursor(tx, cursor, boxStore);
        }
    }
}
