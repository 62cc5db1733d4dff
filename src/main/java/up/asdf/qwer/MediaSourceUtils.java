/*
 * Answers two media source queries with fixed values: the timeline is null and the source is
 * always seekable.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceUtils {
    public static Timeline getTimeline(MediaSource mediaSource) {
        // Callers must handle a null timeline.
        return null;
    }

    public static boolean isSeekable(MediaSource mediaSource) {
        return true;
    }
}
