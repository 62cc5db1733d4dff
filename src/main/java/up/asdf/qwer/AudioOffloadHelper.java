/*
 * Accepts an audio offload listener and a flag, and does nothing with either.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.ExoPlayer;

public final class AudioOffloadHelper {
    public static void notifyAudioOffload(ExoPlayer.AudioOffloadListener audioOffloadListener, boolean z) {
    }
}
