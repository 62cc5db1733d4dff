/*
 * Callable that runs one of two Remote Config helpers and returns its result. Kind 0 passes a
 * FirebaseRemoteConfigSettings with a FirebaseRemoteConfig, and any other kind passes a
 * ConfigContainer to a ConfigCacheClient. The target and argument types must match the kind, or
 * the casts throw ClassCastException.
 */
package up.asdf.qwer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Callable that either applies Remote Config settings (kind 0) or hands a
 * config container to the cache client.
 */
public final class ConfigCallable2 implements Callable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ConfigCallable2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * call declares IOException, so a checked failure from either delegate reaches the caller.
     */
    @Override
    public final Object call() throws IOException {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        return kind != 0
                ? ConfigCacheClient.do__2((ConfigCacheClient) target, (ConfigContainer) argument)
                : FirebaseRemoteConfig.do__2((FirebaseRemoteConfig) target, (FirebaseRemoteConfigSettings) argument);
    }
}
