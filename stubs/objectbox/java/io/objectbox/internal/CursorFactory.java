// Stand-in for ObjectBox's CursorFactory on machines where ObjectBox's native library is not
// served (linux aarch64): the generated entity code hands out its Cursor through it.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
