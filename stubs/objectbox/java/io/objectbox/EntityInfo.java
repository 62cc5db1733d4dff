// Stand-in for ObjectBox's EntityInfo on machines where ObjectBox's native library is not served
// (linux aarch64): what the generated Entity_ classes tell about an entity.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Declares fewer methods than ObjectBox's EntityInfo, which also has getEntityName and
 * getIdProperty.
 */
public interface EntityInfo<T> {
    String getDbName();

    Class<T> getEntityClass();

    Property<T>[] getAllProperties();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
