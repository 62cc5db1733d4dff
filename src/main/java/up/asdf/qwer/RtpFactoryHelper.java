/*
 * Resolves an RTP data channel factory to null, ignoring the factory it is given.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public final class RtpFactoryHelper {
    public static RtpDataChannel.Factory resolveFactory(RtpDataChannel.Factory factory) {
        return null;
    }
}
