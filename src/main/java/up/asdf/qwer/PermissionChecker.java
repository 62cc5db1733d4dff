package up.asdf.qwer;

import android.content.Context;

/* ── PermissionChecker ─────────────────────────────────────────────────────
   Checks whether the UPDATE_DEVICE_STATS permission is granted.
*/
public final class PermissionChecker {
    public static int checkUpdateDeviceStats(Context ctx) {
        // Returns a PackageManager PERMISSION_GRANTED or PERMISSION_DENIED code, not a boolean.
        return ctx.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }
}
