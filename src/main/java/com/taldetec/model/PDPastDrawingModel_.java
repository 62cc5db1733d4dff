/*
 * Describes the PDPastDrawingModel entity to ObjectBox: its class, its id and uriOrPath
 * properties, its cursor factory and its id getter. These are static and built once around the
 * single __INSTANCE, which MyObjectBox.builder registers with the store builder.
 */
package com.taldetec.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PDPastDrawingModel_ implements EntityInfo<PDPastDrawingModel> {

    public static final Class<PDPastDrawingModel> __ENTITY_CLASS = PDPastDrawingModel.class;

    public static final CursorFactory<PDPastDrawingModel> __CURSOR_FACTORY = new PDPastDrawingModelCursor.Factory();

    /**
     * Package-private so PDPastDrawingModelCursor can reuse it as its ID_GETTER.
     */
    static final PDPastDrawingModelIdGetter __ID_GETTER = new PDPastDrawingModelIdGetter();

    public final static PDPastDrawingModel_ __INSTANCE = new PDPastDrawingModel_();

    /**
     * Property ids 1 for id and 2 for uriOrPath match those MyObjectBox declares for this entity.
     */
    public final static Property<PDPastDrawingModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PDPastDrawingModel> uriOrPath = new Property<>(__INSTANCE, 1, 2, String.class, "uriOrPath");

    /**
     * Ordered by ordinal: id at 0, uriOrPath at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PDPastDrawingModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            uriOrPath
    };

    public final static Property<PDPastDrawingModel> __ID_PROPERTY = id;

    // The entity's name and model id (as in MyObjectBox) and its id property, for the store.
    public String getEntityName() {
        return "PDPastDrawingModel";
    }

    public int getEntityId() {
        // Entity id 5 is also the pair MyObjectBox passes to lastEntityId.
        return 5;
    }

    public Property<PDPastDrawingModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<PDPastDrawingModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "PDPastDrawingModel";
    }

    @Override
    public Property<PDPastDrawingModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<PDPastDrawingModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PDPastDrawingModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from getId(); the cursor's getId goes through this getter.
     */
    public static final class PDPastDrawingModelIdGetter implements IdGetter<PDPastDrawingModel> {
        @Override
        public long getId(PDPastDrawingModel object) {
            return object.getId();
        }
    }

}
