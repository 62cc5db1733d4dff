/*
 * Holds one deprecated static method whose body is empty, so it ignores the listener, index and
 * media period id.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmEventNoOp {

    @Deprecated
    public static void ignoreDrmEvent(DrmSessionEventListener drmSessionEventListener, int i, MediaSource.MediaPeriodId mediaPeriodId) {}
}
