/*
 * Component factory that builds a component from a stored registrar object and the container,
 * picking one of three creation functions by kind.
 */
package up.asdf.qwer;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

/**
 * Component factory that delegates to one of several creation functions,
 * selected by {@code kind}.
 */
public final class CrashlyticsComponentFactory implements ComponentFactory {
    public final int kind;
    public final Object registrar;

    public CrashlyticsComponentFactory(Object registrar, int kind) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        Object registrar = this.registrar;
        // Kinds 0 and 1 pass the registrar uncast to two Component functions; every other value
        // needs a CrashlyticsRegistrar and throws ClassCastException otherwise.
        switch (kind) {
            case 0:
                return Component.do__2(registrar, container);
            case 1:
                return Component.if__2(registrar, container);
            default:
                return CrashlyticsRegistrar.do__2((CrashlyticsRegistrar) registrar, container);
        }
    }
}
