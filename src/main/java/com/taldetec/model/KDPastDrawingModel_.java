/*
 * Describes the KDPastDrawingModel entity to ObjectBox: its class, its id and uriOrPath
 * properties, the cursor factory and the id getter. These are static values created once with the
 * single __INSTANCE, and MyObjectBox.builder hands that instance to the store builder.
 */
package com.taldetec.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class KDPastDrawingModel_ implements EntityInfo<KDPastDrawingModel> {

    public static final Class<KDPastDrawingModel> __ENTITY_CLASS = KDPastDrawingModel.class;

    public static final CursorFactory<KDPastDrawingModel> __CURSOR_FACTORY = new KDPastDrawingModelCursor.Factory();

    /**
     * Package-private so KDPastDrawingModelCursor can reuse it as its ID_GETTER.
     */
    static final KDPastDrawingModelIdGetter __ID_GETTER = new KDPastDrawingModelIdGetter();

    public final static KDPastDrawingModel_ __INSTANCE = new KDPastDrawingModel_();

    /**
     * Property ids 1 for id and 2 for uriOrPath match the ones MyObjectBox declares for this
     * entity.
     */
    public final static Property<KDPastDrawingModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<KDPastDrawingModel> uriOrPath = new Property<>(__INSTANCE, 1, 2, String.class, "uriOrPath");

    /**
     * Ordered by ordinal: id at 0, then uriOrPath at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KDPastDrawingModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            uriOrPath
    };

    public final static Property<KDPastDrawingModel> __ID_PROPERTY = id;

    // The entity's name and model id (as in MyObjectBox) and its id property, for the store.
    public String getEntityName() {
        return "KDPastDrawingModel";
    }

    public int getEntityId() {
        return 3;
    }

    public Property<KDPastDrawingModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<KDPastDrawingModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName.
        return "KDPastDrawingModel";
    }

    @Override
    public Property<KDPastDrawingModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<KDPastDrawingModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<KDPastDrawingModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from getId(); the cursor's getId goes through this getter.
     */
    public static final class KDPastDrawingModelIdGetter implements IdGetter<KDPastDrawingModel> {
        @Override
        public long getId(KDPastDrawingModel object) {
            return object.getId();
        }
    }

}
