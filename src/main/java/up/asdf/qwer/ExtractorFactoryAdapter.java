/*
 * Adapts one stored object into both an extractors factory and a progressive media extractor
 * factory. The no-argument `createExtractors` treats the object as a `Format`.
 * `createProgressiveMediaExtractor` treats it as an `ExtractorsFactory`. The Uri overload hands
 * this adapter itself to `ExtractorFactoryUtil`. Only methods whose cast matches the stored
 * object's real type avoid a `ClassCastException`.
 */
package up.asdf.qwer;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.Map;

public final class ExtractorFactoryAdapter implements ExtractorsFactory, ProgressiveMediaExtractor.Factory {
    /**
     * Typed as `Object` because each method casts it differently.
     */
    public final Object format;

    public ExtractorFactoryAdapter(Object format) {
        this.format = format;
    }

    @Override
    public final Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.do__2((Format) format);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryUtil.createExtractors(this, uri, map);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.do__2((ExtractorsFactory) format, playerId);
    }
}
