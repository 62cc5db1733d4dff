/*
 * Wraps two platform calls: setting a playback metrics stream source, and registering MIME types
 * for received content on a view with a null listener.
 */
package up.asdf.qwer;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

public final class PlatformCompatHelpers {

    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void setReceiveContentMimeTypes(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
