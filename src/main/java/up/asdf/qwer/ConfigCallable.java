/*
 * Callable whose kind picks the work. With 0 it returns the RemoteConfigComponent target's
 * default; any other value reads from the ConfigStorageClient target, which may throw IOException.
 * A target of the other type fails the cast.
 */
package up.asdf.qwer;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {

    public final Object target;
    public final int kind;

    public ConfigCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        int i = this.kind;
        Object obj = this.target;
        return i != 0 ? ((ConfigStorageClient) obj).read() : ((RemoteConfigComponent) obj).getDefault();
    }
}
