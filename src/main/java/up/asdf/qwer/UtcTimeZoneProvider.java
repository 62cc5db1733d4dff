package up.asdf.qwer;

import android.icu.util.TimeZone;

/* ── UtcTimeZoneProvider ───────────────────────────────────────────────────
   Returns the ICU UTC time zone.
*/
public final class UtcTimeZoneProvider {
    public static TimeZone getUtcTimeZone() {
        // Returns the zone named by the standard ID "UTC", so the result has no daylight saving
        // offset.
        return TimeZone.getTimeZone("UTC");
    }
}
