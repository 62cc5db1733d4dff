/*
 * Firebase component factory that, when asked for its component, hands the container to one of
 * several static registrar helpers. Which helper is used depends only on the kind fixed at
 * construction, and whatever that helper returns becomes the created component.
 */
package up.asdf.qwer;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Set once in the constructor; it is the only thing deciding which helper create calls.
     */
    public final int kind;

    public RegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 0 to 7 each map to one helper, and kinds 1 to 4 all go to ExecutorsRegistrar
        // through four different methods. Any other value, such as 8 or -1, falls to
        // FirebaseSessionsRegistrar.
        switch (kind) {
            case 0:
                return AbtRegistrar.do__2(componentContainer);
            case 1:
                return ExecutorsRegistrar.goto__2(componentContainer);
            case 2:
                return ExecutorsRegistrar.do__2(componentContainer);
            case 3:
                return ExecutorsRegistrar.case__2(componentContainer);
            case 4:
                return ExecutorsRegistrar.try__2(componentContainer);
            case 5:
                return TransportRegistrar.do__2(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.do__2(componentContainer);
            case 7:
                return DefaultUserAgentPublisher.do__2(componentContainer);
            default:
                return FirebaseSessionsRegistrar.do__2(componentContainer);
        }
    }
}
