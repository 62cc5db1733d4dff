/*
 * Static helpers that turn a plain Class into Qualified.unqualified before asking a Firebase
 * ComponentContainer for an instance, set, Deferred or Provider; the two methods taking a
 * Qualified instead resolve it through a provider and unwrap the result.
 */
package up.asdf.qwer;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

/* ── ComponentLookup ───────────────────────────────────────────────────────
   Firebase ComponentContainer unqualified wrappers.
*/
public final class ComponentLookup {
    public static Object getInstance(ComponentContainer c, Class cls) { return c.get(Qualified.unqualified(cls)); }
    /**
     * Returns null when the container has no provider for the key, instead of calling get on a
     * null provider.
     */
    public static Object getOrNull(ComponentContainer c, Qualified qualified) {
        Provider provider = c.getProvider(qualified);
        return provider == null ? null : provider.get();
    }
    public static Set setOf(ComponentContainer c, Class cls) { return c.setOf(Qualified.unqualified(cls)); }
    public static Set setOfProvided(ComponentContainer c, Qualified qualified) { return (Set) c.setOfProvider(qualified).get(); }
    public static Deferred getDeferred(ComponentContainer c, Class cls) { return c.getDeferred(Qualified.unqualified(cls)); }
    public static Provider getProviderOf(ComponentContainer c, Class cls) { return c.getProvider(Qualified.unqualified(cls)); }
}
