/*
 * Static wrappers that apply one insets value to a WindowInsets.Builder or flip one light-bar
 * appearance flag on a WindowInsetsController. Each toggle passes the same flag as the mask, so
 * only that bit changes and the other appearance bits stay as they were.
 */
package up.asdf.qwer;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/* ── WindowInsetsHelper ────────────────────────────────────────────────────
   Wrappers for WindowInsets.Builder.setInsets and light status/navigation bar appearance toggles.
*/
public final class WindowInsetsHelper {
    public static void setInsets(WindowInsets.Builder b, int type, Insets insets) {
        b.setInsets(type, insets);
    }
    public static void setLightStatusBarsOn(WindowInsetsController c) {
        c.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
    public static void setLightStatusBarsOff(WindowInsetsController c) {
        // Appearance 0 with the status-bar mask clears just that bit, so a light-navigation flag
        // that is already set stays on.
        c.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
    public static void setLightNavigationBarsOn(WindowInsetsController c) {
        c.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
    public static void setLightNavigationBarsOff(WindowInsetsController c) {
        c.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
