/*
 * Runnable that cancels the notification with the captured id through the service's
 * notificationManager when run.
 */
package app.notification;

import jobs.engine.core.foreground.ForegroundService;

public final class NotificationCancelTask implements Runnable {

    public final ForegroundService service;
    public final int id;

    public NotificationCancelTask(ForegroundService service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public final void run() {
        // Cancelling an id with nothing posted under it has no effect.
        service.notificationManager.cancel(id);
    }
}
