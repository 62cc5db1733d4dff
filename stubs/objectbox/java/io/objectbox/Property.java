// Stand-in for ObjectBox's Property on machines where ObjectBox's native library is not served
// (linux aarch64): one stored field of an entity, as the generated Entity_ classes declare it.
package io.objectbox;

/**
 * Carries only the fields, whereas ObjectBox's Property also builds query conditions such as
 * equal.
 */
public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    /** Position of the property in EntityInfo.getAllProperties() and in the entity's constructor. */
    public final int ordinal;
    /** Property id in the model. */
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name,
                    boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }
}
