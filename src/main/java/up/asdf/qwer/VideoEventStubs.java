/*
 * Holds a deprecated static video-format hook whose body is empty, so calling it has no effect.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventStubs {
    @Deprecated
    public static void handleVideoFormat(VideoRendererEventListener videoRendererEventListener, Format format) {
    }
}
