/*
 * Returns the given media source factory unchanged and ignores the CMCD configuration factory
 * passed with it.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;

public final class MediaSourceFactoryHelper {
    public static MediaSource.Factory withCmcdConfiguration(MediaSource.Factory factory, CmcdConfiguration.Factory factory2) {
        return factory;
    }
}
