// Stand-in for ObjectBox's ModelBuilder on machines where ObjectBox's native library is not served
// (linux aarch64). The real one writes the model as a FlatBuffer for the native store; this one
// writes it as lines of text, which the stand-in BoxStore reads:
//   entity <name> <id> <uid>
//   property <entity> <name> <type> <id> <uid> <flags>
//   last-entity|last-property|last-index|last-relation ... <id> <uid>
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {

    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        line("last-entity", id, uid);
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        line("last-index", id, uid);
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        line("last-relation", id, uid);
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Fields are joined by tabs, one record per line, in place of the FlatBuffer that ObjectBox's
     * ModelBuilder writes.
     */
    private void line(Object... fields) {
        for (int i = 0; i < fields.length; i++) {
            model.append(i == 0 ? "" : "\t").append(fields[i]);
        }
        model.append('\n');
    }

    public class EntityBuilder {
        private final String name;
        private final List<PropertyBuilder> properties = new ArrayList<>();
        private int id;
        private long uid;
        private int lastPropertyId;
        private long lastPropertyUid;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            this.lastPropertyId = id;
            this.lastPropertyUid = uid;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            line("entity", name, id, uid);
            for (PropertyBuilder property : properties) {
                line("property", name, property.name, property.type, property.id, property.uid, property.flags);
            }
            // Unlike the other last-* lines, this one names the entity before the id and uid, so
            // it has one field more.
            line("last-property", name, lastPropertyId, lastPropertyUid);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final String name;
        private final int type;
        private int id;
        private long uid;
        private int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
