/*
 * Offers two error hooks for an RTSP message listener, one with a message list; both accept their
 * arguments and do nothing.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

public final class RtspMessageListenerHelper {
    public static void notifyError(RtspMessageChannel.MessageListener messageListener, Exception exc) {
    }

    public static void notifyErrorWithMessages(RtspMessageChannel.MessageListener messageListener, List list, Exception exc) {
    }
}
