// Stand-in for ObjectBox's BoxStoreBuilder on machines where ObjectBox's native library is not
// served (linux aarch64): collects the model, the entities and the app's files directory.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {

    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    File directory = new File("objectbox");

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    /** The store goes to files/objectbox/objectbox of the app, as ObjectBox's default. */
    public BoxStoreBuilder androidContext(Object context) {
        if (!(context instanceof Context)) {
            throw new IllegalArgumentException("Context must be an android.content.Context");
        }
        File filesDir = ((Context) context).getApplicationContext().getFilesDir();
        directory = new File(new File(filesDir, "objectbox"), "objectbox");
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
