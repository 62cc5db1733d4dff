/*
 * Static helpers that do no DRM work. acquireEmptySession ignores its arguments and returns the
 * EMPTY session reference, and prepareSessions and releaseSessions do nothing. The static
 * initializer reads DRM_UNSUPPORTED, which initializes DrmSessionManager.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionHelper {
    static {
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static DrmSessionManager.DrmSessionReference acquireEmptySession(DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepareSessions(DrmSessionManager drmSessionManager) {}

    public static void releaseSessions(DrmSessionManager drmSessionManager) {}
}
