/*
 * Defers work until get: the constructor only stores an object and a kind, and each get casts the
 * object to the type its kind needs and returns the matching library helper's result, with nothing
 * cached between calls.
 */
package up.asdf.qwer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

/* ── FirebaseProvider ──────────────────────────────────────────────────────
   Firebase Provider that forwards its captured object to a library helper chosen by kind.
*/
public final class FirebaseProvider implements Provider {
    public final int kind;
    public final Object source;
    public FirebaseProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public Object get() {
        switch (kind) {
            case 0: return ComponentDiscovery.do__2((String) source);
            case 1: return ComponentRuntime.Builder.do__2((ComponentRegistrar) source);
            // Kinds other than 0 and 1 expect a FirebaseApp; a source of another type throws
            // ClassCastException.
            default: return FirebaseInstallations.do__2((FirebaseApp) source);
        }
    }
}
