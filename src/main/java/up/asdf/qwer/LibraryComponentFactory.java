/*
 * Component factory that passes a stored name and source object, with the container, to one of two
 * creation functions picked by kind.
 */
package up.asdf.qwer;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

/**
 * Component factory that creates either a library version component
 * (kind 0) or a monitored component.
 */
public final class LibraryComponentFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    /**
     * A LibraryVersionComponent.VersionExtractor when kind is 0 and a Component for any other
     * kind; the constructor takes it before the name.
     */
    public final Object source;

    public LibraryComponentFactory(Object source, String name, int kind) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        String name = this.name;
        Object source = this.source;
        // Nonzero kinds, negatives included, go to ComponentMonitor.
        return kind != 0
                ? ComponentMonitor.do__2(name, (Component) source, container)
                : LibraryVersionComponent.do__2(name, (LibraryVersionComponent.VersionExtractor) source, container);
    }
}
