package app.compat;

import android.os.Build;

public final class VersionCompat {

    /**
     * True on S and later, and on pre-release builds whose codename sorts at or after "S".
     */
    public static boolean isAtLeastAndroidS() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Preview builds of S report a codename at or after "S".
            String codename = Build.VERSION.CODENAME;
            // Release builds report "REL", so only previews pass the codename check.
            return !"REL".equals(codename) && codename.compareTo("S") >= 0;
        }
        return true;
    }
}
