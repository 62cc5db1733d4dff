/*
 * Static helpers taking an ExoTrackSelection whose bodies read none of their arguments: the three
 * void methods return at once, and evaluateChunk returns false for every input, null included.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class ExoTrackSelectionUtil {
    public static void enable(ExoTrackSelection exoTrackSelection) {
    }

    public static boolean evaluateChunk(ExoTrackSelection exoTrackSelection, long j, Chunk chunk, List list) {
        return false;
    }

    public static void disable(ExoTrackSelection exoTrackSelection) {
    }

    public static void setSelectionEnabled(ExoTrackSelection exoTrackSelection, boolean z) {
    }
}
