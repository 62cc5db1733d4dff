// Stand-in for ObjectBox's IdGetter on machines where ObjectBox's native library is not served
// (linux aarch64): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
