/*
 * Writes PastDrawingModel entities into an ObjectBox store. The store gets this cursor through the
 * nested factory. put flattens an entity's fields into one native collect call, using property ids
 * taken from PastDrawingModel_, then writes the returned id back onto the entity.
 */
package com.taldetec.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "PastDrawingModel".
 */
public final class PastDrawingModelCursor extends Cursor<PastDrawingModel> {

    private static final PastDrawingModel_.PastDrawingModelIdGetter ID_GETTER = PastDrawingModel_.__ID_GETTER;

    /**
     * These property ids come from the generated metadata, so they stay in step with the numbering
     * declared there.
     */
    private final static int __ID_uriOrPath = PastDrawingModel_.uriOrPath.id;
    private final static int __ID_canvasSizeRatio = PastDrawingModel_.canvasSizeRatio.id;
    private final static int __ID_pastSelectedColor = PastDrawingModel_.pastSelectedColor.id;
    private final static int __ID_drawingType = PastDrawingModel_.drawingType.id;

    public PastDrawingModelCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, PastDrawingModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PastDrawingModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database and writes the assigned ID back to the object.
     */
    @Override
    public long put(PastDrawingModel entity) {
        String uriOrPath = entity.getUriOrPath();
        // A null string is passed with property id 0, so that slot is skipped rather than storing
        // a value.
        int __id2 = uriOrPath != null ? __ID_uriOrPath : 0;
        String canvasSizeRatio = entity.getCanvasSizeRatio();
        int __id3 = canvasSizeRatio != null ? __ID_canvasSizeRatio : 0;
        String drawingType = entity.getDrawingType();
        int __id5 = drawingType != null ? __ID_drawingType : 0;

        // The color, an int, travels in the first long pair. The remaining id-0 pairs fill the
        // unused byte array, long, int, float and double slots.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, uriOrPath, __id3, canvasSizeRatio,
                __id5, drawingType, 0, null, __ID_pastSelectedColor, entity.getPastSelectedColor(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<PastDrawingModel> {
        @Override
        public Cursor<PastDrawingModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PastDrawingModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
