/*
 * builder() turns the bytes from getModel() into a BoxStoreBuilder and then attaches the entity
 * info of DDPastDrawingModel, KDPastDrawingModel, PDPastDrawingModel and PastDrawingModel.
 * getModel() sets the last entity, index and relation ids, adds each entity with its properties,
 * and returns the built model. The numeric ids here line up with those in the entity info classes,
 * such as 4 for DDPastDrawingModel, 3 for KDPastDrawingModel and 5 for PDPastDrawingModel.
 */
package com.taldetec.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox model of the past drawing entities and a store builder for it.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DDPastDrawingModel_.__INSTANCE);
        builder.entity(KDPastDrawingModel_.__INSTANCE);
        builder.entity(PDPastDrawingModel_.__INSTANCE);
        builder.entity(PastDrawingModel_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair is the one PDPastDrawingModel declares below: entity id 5, the highest of the
        // ids 1, 3, 4 and 5.
        modelBuilder.lastEntityId(5, 1970113654773414981L);
        // No entity below declares an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityDDPastDrawingModel(modelBuilder);
        buildEntityKDPastDrawingModel(modelBuilder);
        buildEntityPDPastDrawingModel(modelBuilder);
        buildEntityPastDrawingModel(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityDDPastDrawingModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DDPastDrawingModel");
        // lastPropertyId repeats uriOrPath's pair, property 2, the higher of this entity's two
        // property ids.
        entityBuilder.id(4, 2588394396840641633L).lastPropertyId(2, 8293489683032993448L);
        // Only each entity's id property gets flags(1); its property id 1 matches the id Property
        // in DDPastDrawingModel_.
        entityBuilder.property("id", 6).id(1, 1820004700391499047L)
                .flags(1);
        entityBuilder.property("uriOrPath", 9).id(2, 8293489683032993448L);
        entityBuilder.entityDone();
    }

    private static void buildEntityKDPastDrawingModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDPastDrawingModel");
        entityBuilder.id(3, 8104435838958368362L).lastPropertyId(2, 2436015758972848165L);
        entityBuilder.property("id", 6).id(1, 7926307027361839155L)
                .flags(1);
        entityBuilder.property("uriOrPath", 9).id(2, 2436015758972848165L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPDPastDrawingModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PDPastDrawingModel");
        // Its id pair is the same one passed to lastEntityId above.
        entityBuilder.id(5, 1970113654773414981L).lastPropertyId(2, 5107627907119242373L);
        entityBuilder.property("id", 6).id(1, 1936480063427479930L)
                .flags(1);
        entityBuilder.property("uriOrPath", 9).id(2, 5107627907119242373L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPastDrawingModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PastDrawingModel");
        // This entity has five properties, so its last property pair is drawingType's, id 5.
        entityBuilder.id(1, 130623572371847057L).lastPropertyId(5, 7941842891205469031L);
        entityBuilder.property("id", 6).id(1, 4826587307133480516L)
                .flags(1);
        entityBuilder.property("uriOrPath", 9).id(2, 3493444938559529756L);
        entityBuilder.property("canvasSizeRatio", 9).id(3, 2946173021426889171L);
        entityBuilder.property("pastSelectedColor", 5).id(4, 5359071801787049991L);
        entityBuilder.property("drawingType", 9).id(5, 7941842891205469031L);
        entityBuilder.entityDone();
    }
}
