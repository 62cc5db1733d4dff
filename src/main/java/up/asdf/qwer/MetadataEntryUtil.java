/*
 * Static helpers over a Metadata.Entry that read nothing from it: getEntryData and toFormat return
 * null and populateMetadata leaves the builder unchanged, so callers get a null result every time.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntryUtil {
    public static byte[] getEntryData(Metadata.Entry entry) {
        return null;
    }

    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }

    public static Format toFormat(Metadata.Entry entry) {
        return null;
    }
}
