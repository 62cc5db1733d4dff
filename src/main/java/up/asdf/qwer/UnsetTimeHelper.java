package up.asdf.qwer;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/* ── UnsetTimeHelper ───────────────────────────────────────────────────────
   Default for a BandwidthMeter time estimate: always the unset time value.
*/
public final class UnsetTimeHelper {
    public static long getUnsetTime(BandwidthMeter meter) {
        // Always returns the same constant, which equals Long.MIN_VALUE + 1, independent of the
        // meter.
        return -9223372036854775807L;
    }
}
