/*
 * Runnable that promotes a ForegroundService to the foreground, using a notification id,
 * notification and service-type flags captured at construction.
 */
package app.notification;

import android.app.Notification;
import android.os.Build;

import jobs.engine.core.foreground.ForegroundService;

public final class ForegroundStartTask implements Runnable {

    public final ForegroundService service;
    public final int id;
    public final Notification notification;
    /**
     * Passed as the foreground service type only on Android Q and later; on older releases it is
     * dropped.
     */
    public final int flags;

    public ForegroundStartTask(ForegroundService service, int id, Notification notification, int flags) {
        this.service = service;
        this.id = id;
        this.notification = notification;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // The foreground service type argument exists from Android Q on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, notification, flags);
        } else {
            service.startForeground(id, notification);
        }
    }
}
