package up.asdf.qwer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/**
 * Empty default body for an {@link AudioRendererEventListener} callback.
 * */
public final class AudioEventForwarders {
    /**
     * Deprecated no-op for the decoder input format callback; format may be null.
     */
    @Deprecated
    public static void audioDecoderInputFormat(final AudioRendererEventListener listener, final Format format) {
    }
}
