package up.asdf.qwer;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

/* ── CreationExtrasHelper ──────────────────────────────────────────────────
   Default creation extras for a HasDefaultViewModelProviderFactory: always empty.
*/
public final class CreationExtrasHelper {
    public static CreationExtras getDefaultCreationExtras(HasDefaultViewModelProviderFactory obj) {
        // Ignores its argument and returns the shared empty instance, so no extras reach the
        // factory.
        return CreationExtras.Empty.INSTANCE;
    }
}
