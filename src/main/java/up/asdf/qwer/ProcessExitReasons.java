/*
 * Lists this app's stored process exit records: a null package, pid 0 and maximum 0 apply no
 * filter and no limit.
 */
package up.asdf.qwer;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
