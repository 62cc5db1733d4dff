/*
 * Runnable that delivers a stored int code and payload object to one of four targets, picked by
 * kind. Kind 0 uses a DeviceProfileWriter, 1 a ProfileInstaller.DiagnosticsCallback, 2 a DRM
 * session event dispatcher, and any other value a ListenerSet listener set. The listener and
 * payload types must match the kind, or run throws ClassCastException.
 */
package up.asdf.qwer;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Posted runnable that passes a code and a payload to one of several
 * targets, selected by {@code kind}.
 */
public final class ListenerNotifyRunnable implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object payload;
    public final int code;

    /**
     * Shortcut for the DRM case that always sets kind 2.
     */
    public ListenerNotifyRunnable(DrmSessionEventListener.EventDispatcher listener, DrmSessionEventListener payload, int code) {
        this.kind = 2;
        this.listener = listener;
        this.payload = payload;
        this.code = code;
    }
    /**
     * Argument order is listener, code, kind, payload; passing kind 2 here behaves like the other
     * constructor.
     */
    public ListenerNotifyRunnable(Object listener, int code, int kind, Object payload) {
        this.kind = kind;
        this.listener = listener;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int code = this.code;
        Object listener = this.listener;
        switch (kind) {
            case 0:
                DeviceProfileWriter.do__2((DeviceProfileWriter) listener, code, payload);
                break;
            case 1:
                ProfileInstaller.do__2((ProfileInstaller.DiagnosticsCallback) listener, code, payload);
                break;
            case 2:
                // This call takes the payload before the code, unlike the other cases.
                DrmSessionEventListener.EventDispatcher.case__2((DrmSessionEventListener.EventDispatcher) listener, (DrmSessionEventListener) payload, code);
                break;
            default:
                ListenerSet.do__2((CopyOnWriteArraySet) listener, code, (ListenerSet.Event) payload);
                break;
        }
    }
}
