/*
 * Holds one static method with an empty body; calling it changes nothing.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkHelper {
    public static void updateSinkPosition(AudioSink audioSink, long j) {}
}
