/*
 * Describes the DDPastDrawingModel entity to ObjectBox: its class, its two properties, the cursor
 * factory that writes it and the getter that reads its id. All of this is static and built once
 * around the single __INSTANCE, which MyObjectBox.builder registers with the store builder.
 */
package com.taldetec.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DDPastDrawingModel_ implements EntityInfo<DDPastDrawingModel> {

    public static final Class<DDPastDrawingModel> __ENTITY_CLASS = DDPastDrawingModel.class;

    public static final CursorFactory<DDPastDrawingModel> __CURSOR_FACTORY = new DDPastDrawingModelCursor.Factory();

    /**
     * Package-private so that DDPastDrawingModelCursor can share it as its ID_GETTER.
     */
    static final DDPastDrawingModelIdGetter __ID_GETTER = new DDPastDrawingModelIdGetter();

    public final static DDPastDrawingModel_ __INSTANCE = new DDPastDrawingModel_();

    /**
     * The property ids here, 1 for id and 2 for uriOrPath, match the ids MyObjectBox declares for
     * this entity.
     */
    public final static Property<DDPastDrawingModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DDPastDrawingModel> uriOrPath = new Property<>(__INSTANCE, 1, 2, String.class, "uriOrPath");

    /**
     * Listed in ordinal order: id at 0, uriOrPath at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DDPastDrawingModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            uriOrPath
    };

    public final static Property<DDPastDrawingModel> __ID_PROPERTY = id;

    // The entity's name and model id (as in MyObjectBox) and its id property, for the store.
    public String getEntityName() {
        return "DDPastDrawingModel";
    }

    public int getEntityId() {
        return 4;
    }

    public Property<DDPastDrawingModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<DDPastDrawingModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName.
        return "DDPastDrawingModel";
    }

    @Override
    public Property<DDPastDrawingModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DDPastDrawingModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DDPastDrawingModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from getId(); the cursor's getId goes through this getter.
     */
    public static final class DDPastDrawingModelIdGetter implements IdGetter<DDPastDrawingModel> {
        @Override
        public long getId(DDPastDrawingModel object) {
            return object.getId();
        }
    }

}
