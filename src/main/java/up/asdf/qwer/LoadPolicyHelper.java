package up.asdf.qwer;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/* ── LoadPolicyHelper ──────────────────────────────────────────────────────
   No-op default for a LoadErrorHandlingPolicy callback.
*/
public final class LoadPolicyHelper {
    /**
     * Deliberately empty: the policy and timestamp are accepted but nothing is recorded or
     * changed.
     */
    public static void ignoreLoadError(LoadErrorHandlingPolicy policy, long ignoreTimestampMs) {}
}
