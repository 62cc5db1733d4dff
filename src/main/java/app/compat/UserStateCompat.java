/*
 * Asks the UserManager system service, looked up through the given context, whether the current
 * user is unlocked.
 */
package app.compat;

import android.content.Context;
import android.os.UserManager;

public final class UserStateCompat {

    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
