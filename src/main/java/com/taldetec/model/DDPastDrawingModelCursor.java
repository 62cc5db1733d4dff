/*
 * Writes DDPastDrawingModel objects through an ObjectBox cursor that the store creates with the
 * nested Factory. put packs the entity's id and its one string field into a single collect313311
 * call, then stores the returned id back on the object.
 */
package com.taldetec.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox public utility to insert new entities into DB.
 */
public final class DDPastDrawingModelCursor extends Cursor<DDPastDrawingModel> {
    private static final DDPastDrawingModel_.DDPastDrawingModelIdGetter ID_GETTER = DDPastDrawingModel_.__ID_GETTER;

    private static final int __ID_uriOrPath = DDPastDrawingModel_.uriOrPath.id;

    public DDPastDrawingModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DDPastDrawingModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DDPastDrawingModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DDPastDrawingModel entity) {
        String uriOrPath = entity.getUriOrPath();
        // A null path sends 0 instead of the property id, so that string slot carries no value.
        int __id2 = uriOrPath != null ? __ID_uriOrPath : 0;

        // uriOrPath is the only filled slot pair; the other string slots are null and the numeric
        // ones 0, since the entity has no other stored field besides id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, uriOrPath, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the returned id back means the caller's object holds the id the store assigned.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DDPastDrawingModel> {
        @Override
        public Cursor<DDPastDrawingModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DDPastDrawingModelCursor(tx, cursor, boxStore);
        }
    }
}
