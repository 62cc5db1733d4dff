/*
 * Takes a DRM object, a byte array and a player id, and does nothing with any of them.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

public final class ExoMediaDrmHelper {
    public static void handleDrmEvent(ExoMediaDrm exoMediaDrm, byte[] bArr, PlayerId playerId) {
    }
}
