/*
 * Runnable that calls one of two ProfileInstallerInitializer static methods with the stored
 * context: kind 0 calls if__2 and any other value calls for__2.
 */
package up.asdf.qwer;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ProfileInstallRunnable implements Runnable {

    public final Context context;
    public final int kind;

    public ProfileInstallRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        if (i != 0) {
            ProfileInstallerInitializer.for__2(context);
            return;
        }
        ProfileInstallerInitializer.if__2(context);
    }
}
