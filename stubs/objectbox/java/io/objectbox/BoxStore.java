// Stand-in for ObjectBox's BoxStore on machines where ObjectBox's native library is not served
// (linux aarch64). It keeps each entity's objects as rows of values by property (keyed, like
// ObjectBox, by the model's uids), in memory and in one file, <store directory>/data.bin, which is
// rewritten after each change and read when the store opens. Objects are rebuilt through the
// entity's constructor that takes every property in getAllProperties() order, as ObjectBox does.
package io.objectbox;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * boxFor is the only public method here. The library's BoxStore also has close, transaction
 * runners and other store-wide calls.
 */
public class BoxStore {

    private static final int FILE_VERSION = 1;

    private static final class ModelEntity {
        final long uid;
        final Map<Integer, Long> propertyUids = new HashMap<>();

        ModelEntity(long uid) {
            this.uid = uid;
        }
    }

    private static final class Table {
        long lastId;
        final TreeMap<Long, Map<Long, Object>> rows = new TreeMap<>();
    }

    private final Map<String, ModelEntity> model = new HashMap<>();
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Long, Table> tables = new HashMap<>();
    private final File dataFile;
    private long lastCursorHandle;

    BoxStore(BoxStoreBuilder builder) {
        // Reads the model as tab-separated text lines. The library's own model bytes are a
        // FlatBuffers binary, not text.
        readModel(new String(builder.model, StandardCharsets.UTF_8));
        for (EntityInfo<?> info : builder.entityInfoList) {
            if (!model.containsKey(info.getDbName())) {
                throw new IllegalStateException("Entity " + info.getDbName() + " is not in the model");
            }
            entities.put(info.getEntityClass(), info);
        }
        if (!builder.directory.isDirectory() && !builder.directory.mkdirs()) {
            throw new IllegalStateException("Could not create directory " + builder.directory);
        }
        dataFile = new File(builder.directory, "data.bin");
        load();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    private void readModel(String text) {
        Map<String, Integer> lastPropertyIds = new HashMap<>();
        int lastEntityId = Integer.MAX_VALUE;
        List<String[]> properties = new ArrayList<>();
        for (String line : text.split("\n")) {
            String[] f = line.split("\t");
            switch (f[0]) {
                case "entity":
                    if (Integer.parseInt(f[2]) > lastEntityId) {
                        throw new IllegalStateException("Entity " + f[1] + " has an id above the last entity id");
                    }
                    model.put(f[1], new ModelEntity(Long.parseLong(f[3])));
                    break;
                case "property":
                    properties.add(f);
                    break;
                case "last-property":
                    lastPropertyIds.put(f[1], Integer.parseInt(f[2]));
                    break;
                case "last-entity":
                    lastEntityId = Integer.parseInt(f[1]);
                    break;
                default:
                    break;
            }
        }
        for (String[] f : properties) {
            int id = Integer.parseInt(f[4]);
            Integer lastId = lastPropertyIds.get(f[1]);
            if (lastId != null && id > lastId) {
                throw new IllegalStateException("Property " + f[1] + "." + f[2] + " has an id above the last property id");
            }
            model.get(f[1]).propertyUids.put(id, Long.parseLong(f[5]));
        }
    }

    private ModelEntity modelEntity(EntityInfo<?> info) {
        return model.get(info.getDbName());
    }

    private Table table(EntityInfo<?> info) {
        long uid = modelEntity(info).uid;
        Table table = tables.get(uid);
        if (table == null) {
            table = new Table();
            tables.put(uid, table);
        }
        return table;
    }

    synchronized long newCursorHandle() {
        return ++lastCursorHandle;
    }

    long propertyUid(EntityInfo<?> info, int propertyId) {
        Long uid = modelEntity(info).propertyUids.get(propertyId);
        if (uid == null) {
            throw new IllegalStateException("Property id " + propertyId + " of " + info.getDbName() + " is not in the model");
        }
        return uid;
    }

    /** The given id, or the next free one for 0. */
    synchronized long assignId(EntityInfo<?> info, long id) {
        Table table = table(info);
        if (id == 0) {
            return ++table.lastId;
        }
        table.lastId = Math.max(table.lastId, id);
        return id;
    }

    synchronized void putRow(EntityInfo<?> info, long id, Map<Long, Object> row) {
        table(info).rows.put(id, row);
    }

    synchronized boolean remove(EntityInfo<?> info, long id) {
        boolean removed = table(info).rows.remove(id) != null;
        if (removed) {
            save();
        }
        return removed;
    }

    synchronized void removeAll(EntityInfo<?> info) {
        table(info).rows.clear();
        save();
    }

    synchronized <T> List<T> readAll(EntityInfo<T> info) {
        Property<T>[] properties = info.getAllProperties();
        Class<?>[] types = new Class<?>[properties.length];
        for (Property<T> property : properties) {
            types[property.ordinal] = property.type;
        }
        Constructor<T> constructor;
        try {
            constructor = info.getEntityClass().getDeclaredConstructor(types);
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            // Throws when there is no such constructor. ObjectBox itself can fall back to a
            // no-argument constructor and set the fields one by one.
            throw new IllegalStateException(info.getEntityClass() + " has no constructor taking all its properties", e);
        }
        List<T> objects = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, Object>> row : table(info).rows.entrySet()) {
            Object[] args = new Object[properties.length];
            for (Property<T> property : properties) {
                Object value = property.isId
                        ? row.getKey()
                        : row.getValue().get(propertyUid(info, property.id));
                args[property.ordinal] = convert(value, property.type);
            }
            try {
                objects.add(constructor.newInstance(args));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create " + info.getEntityClass(), e);
            }
        }
        return objects;
    }

    /** A stored value as the property's type; missing (null) primitives read as 0 / false. */
    private static Object convert(Object value, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Number ? ((Number) value).longValue() != 0 : (type == boolean.class ? false : null);
        }
        if (!(value instanceof Number)) {
            if (value == null && type.isPrimitive()) {
                value = 0;
            } else {
                return value;
            }
        }
        Number number = (Number) value;
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == short.class || type == Short.class) return number.shortValue();
        if (type == byte.class || type == Byte.class) return number.byteValue();
        if (type == char.class || type == Character.class) return (char) number.intValue();
        if (type == float.class || type == Float.class) return number.floatValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        return value;
    }

    // File: version, table count; per table: entity uid, last id, row count; per row: id, value
    // count; per value: property uid, type tag, value.

    synchronized void save() {
        File tmp = new File(dataFile.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(FILE_VERSION);
            out.writeInt(tables.size());
            for (Map.Entry<Long, Table> table : tables.entrySet()) {
                out.writeLong(table.getKey());
                out.writeLong(table.getValue().lastId);
                out.writeInt(table.getValue().rows.size());
                for (Map.Entry<Long, Map<Long, Object>> row : table.getValue().rows.entrySet()) {
                    out.writeLong(row.getKey());
                    out.writeInt(row.getValue().size());
                    for (Map.Entry<Long, Object> value : row.getValue().entrySet()) {
                        out.writeLong(value.getKey());
                        writeValue(out, value.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + dataFile, e);
        }
        if (!tmp.renameTo(dataFile)) {
            throw new IllegalStateException("Could not write " + dataFile);
        }
    }

    private void load() {
        if (!dataFile.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(dataFile)))) {
            if (in.readInt() != FILE_VERSION) {
                throw new IOException("Unknown file version");
            }
            int tableCount = in.readInt();
            for (int t = 0; t < tableCount; t++) {
                Table table = new Table();
                tables.put(in.readLong(), table);
                table.lastId = in.readLong();
                int rowCount = in.readInt();
                for (int r = 0; r < rowCount; r++) {
                    long id = in.readLong();
                    int valueCount = in.readInt();
                    Map<Long, Object> row = new HashMap<>();
                    for (int v = 0; v < valueCount; v++) {
                        long propertyUid = in.readLong();
                        row.put(propertyUid, readValue(in));
                    }
                    table.rows.put(id, row);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + dataFile, e);
        }
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof String) {
            out.writeByte(1);
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
        } else if (value instanceof byte[]) {
            out.writeByte(2);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof Long) {
            out.writeByte(3);
            out.writeLong((Long) value);
        } else if (value instanceof Integer) {
            out.writeByte(4);
            out.writeInt((Integer) value);
        } else if (value instanceof Float) {
            out.writeByte(5);
            out.writeFloat((Float) value);
        } else if (value instanceof Double) {
            out.writeByte(6);
            out.writeDouble((Double) value);
        } else {
            throw new IOException("Cannot store " + value.getClass());
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case 0:
                return null;
            case 1: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 2: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            }
            case 3:
                return in.readLong();
            case 4:
                return in.readInt();
            case 5:
                return in.readFloat();
            case 6:
                return in.readDouble();
            default:
                throw new IOException("Unknown value tag " + tag);
        }
    }
}
