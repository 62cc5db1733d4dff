/*
 * Sets the system window, stable and tappable element insets on a WindowInsets.Builder through
 * static methods. Each one mutates the builder it is given and discards the builder that the
 * setter returns.
 */
package up.asdf.qwer;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsSetters {
    public static void applySystemWindowInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
    
    public static void applyStableInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setStableInsets(insets);
    }
    
    public static void applyTappableElementInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
