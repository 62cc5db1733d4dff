/*
 * Runnable that posts the captured notification under the captured id through the service's
 * notificationManager.
 */
package app.notification;

import android.app.Notification;

import jobs.engine.core.foreground.ForegroundService;

public final class NotificationPostTask implements Runnable {

    public final ForegroundService service;
    public final int id;
    public final Notification notification;

    public NotificationPostTask(ForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a second one.
        service.notificationManager.notify(id, notification);
    }
}
