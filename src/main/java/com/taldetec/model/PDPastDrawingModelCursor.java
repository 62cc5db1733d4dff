/*
 * Writes PDPastDrawingModel objects through an ObjectBox cursor that the store gets from the
 * nested Factory. put sends the entity's id and its one uriOrPath string in one collect313311
 * call, then sets the returned id on the entity.
 */
package com.taldetec.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox public utility to insert new entities into DB.
 */
public final class PDPastDrawingModelCursor extends Cursor<PDPastDrawingModel> {
    private static final PDPastDrawingModel_.PDPastDrawingModelIdGetter ID_GETTER = PDPastDrawingModel_.__ID_GETTER;

    /**
     * Looked up once from PDPastDrawingModel_ so each put reuses the same property id.
     */
    private static final int __ID_uriOrPath = PDPastDrawingModel_.uriOrPath.id;

    public PDPastDrawingModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PDPastDrawingModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PDPastDrawingModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PDPastDrawingModel entity) {
        String uriOrPath = entity.getUriOrPath();
        // A null uriOrPath sends 0 as the property id, leaving the string slot empty.
        int __id2 = uriOrPath != null ? __ID_uriOrPath : 0;

        // Every slot except the first string pair is null or 0, because uriOrPath is the only
        // stored field besides id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, uriOrPath, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Keeps the caller's object in step with the id the store assigned.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<PDPastDrawingModel> {
        @Override
        public Cursor<PDPastDrawingModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PDPastDrawingModelCursor(tx, cursor, boxStore);
        }
    }
}
