/*
 * Supplies extractor arrays: createExtractors asks the factory for its default set and ignores the
 * Uri and the map, while emptyExtractors returns a new zero-length array on each call.
 */
package up.asdf.qwer;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorFactoryUtil {
    public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
