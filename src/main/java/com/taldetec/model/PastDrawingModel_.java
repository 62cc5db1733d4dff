/*
 * Describes the PastDrawingModel entity to ObjectBox: its class, database name, entity id,
 * property list, id property, id getter and the factory that makes PastDrawingModelCursor. The
 * store reads these through the EntityInfo methods, while the cursor reads the static property ids
 * and id getter directly.
 */
package com.taldetec.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PastDrawingModel".
 */
public final class PastDrawingModel_ implements EntityInfo<PastDrawingModel> {

    public static final Class<PastDrawingModel> __ENTITY_CLASS = PastDrawingModel.class;

    public static final CursorFactory<PastDrawingModel> __CURSOR_FACTORY = new PastDrawingModelCursor.Factory();

    static final PastDrawingModelIdGetter __ID_GETTER = new PastDrawingModelIdGetter();

    /**
     * This must be created before the properties below, since Java runs static initializers in
     * text order and each Property takes this instance; moving it lower would hand them null.
     */
    public final static PastDrawingModel_ __INSTANCE = new PastDrawingModel_();

    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second is its
     * property id, which the cursor passes in put. The true marks this as the id property.
     */
    public final static Property<PastDrawingModel> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PastDrawingModel> uriOrPath =
        new Property<>(__INSTANCE, 1, 2, String.class, "uriOrPath");

    public final static Property<PastDrawingModel> canvasSizeRatio =
        new Property<>(__INSTANCE, 2, 3, String.class, "canvasSizeRatio");

    public final static Property<PastDrawingModel> pastSelectedColor =
        new Property<>(__INSTANCE, 3, 4, int.class, "pastSelectedColor");

    public final static Property<PastDrawingModel> drawingType =
        new Property<>(__INSTANCE, 4, 5, String.class, "drawingType");

    /**
     * The order matches each property's first constructor number, 0 through 4.
     */
    public final static Property<PastDrawingModel>[] __ALL_PROPERTIES = new Property[] {
        id,
        uriOrPath,
        canvasSizeRatio,
        pastSelectedColor,
        drawingType
    };

    public final static Property<PastDrawingModel> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<PastDrawingModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "PastDrawingModel";
    }

    // The entity's name and model id (as in MyObjectBox) and its id property, for the store.
    public String getEntityName() {
        return "PastDrawingModel";
    }

    public int getEntityId() {
        return 1;
    }

    public Property<PastDrawingModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<PastDrawingModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<PastDrawingModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PastDrawingModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Used by the cursor's getId to read an entity's id.
     */
    public static final class PastDrawingModelIdGetter implements IdGetter<PastDrawingModel> {
        @Override
        public long getId(PastDrawingModel object) {
            return object.getId();
        }
    }

}
