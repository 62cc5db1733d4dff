/*
 * A Callable that runs one of two static DefaultHeartBeatController operations on the stored
 * controller, chosen by kind: zero calls do__2 and any other value calls if__2. The result is
 * returned unchanged. An IOException or JSONException from either call propagates to whoever
 * invokes call.
 */
package up.asdf.qwer;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HeartBeatCallable implements Callable {
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.kind = i;
        this.controller = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        int i = this.kind;
        DefaultHeartBeatController defaultHeartBeatController = this.controller;
        if (i != 0) {
            return DefaultHeartBeatController.if__2(defaultHeartBeatController);
        }
        return DefaultHeartBeatController.do__2(defaultHeartBeatController);
    }
}
