/*
 * Moves a session hold from oldSession to newSession, acquiring the new one before releasing the
 * old one.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionSwapper {

    public static void replaceSession(DrmSession oldSession, DrmSession newSession) {
        // When both are the same instance it is left alone, and either side may be null.
        if (oldSession != newSession) {
            if (newSession != null) {
                newSession.acquire(null);
            }
            if (oldSession != null) {
                oldSession.release(null);
            }
        }
    }
}
