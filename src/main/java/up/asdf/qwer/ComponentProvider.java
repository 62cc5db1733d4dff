/*
 * Supplies an object on demand through the Firebase `Provider` interface. The `providerId` fixed
 * at construction picks which static factory `get` calls. Each `get` call invokes that factory
 * again, and nothing is cached here.
 */
package up.asdf.qwer;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ComponentProvider implements Provider {
    /**
     * Ids 0 to 3 map to the four `ExecutorsRegistrar` factories; any other id gets the
     * `RemoteConfigComponent` one.
     */
    public final int providerId;

    public ComponentProvider(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return ExecutorsRegistrar.else__2();
            case 1:
                return ExecutorsRegistrar.new__2();
            case 2:
                return ExecutorsRegistrar.for__2();
            case 3:
                return ExecutorsRegistrar.if__2();
            default:
                return RemoteConfigComponent.do__2();
        }
    }
}
