package up.asdf.qwer;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * One creator class restores four different Bundleable types.
 */
public final class BundleCreator implements Bundleable.Creator {
    // Selects which Bundleable type is restored.
    public final int type;

    public BundleCreator(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        int i = this.type;
        // The mapping is: 0 gives selector Parameters, 1 gives SelectionOverride, and 2 gives
        // TrackSelectionOverride.
        if (i == 0) {
            return DefaultTrackSelector.Parameters.do__2(bundle);
        }
        if (i == 1) {
            return DefaultTrackSelector.SelectionOverride.do__2(bundle);
        }
        // Every other value, including negative ones, restores TrackSelectionParameters.
        if (i != 2) {
            return TrackSelectionParameters.fromBundle(bundle);
        }
        return TrackSelectionOverride.do__2(bundle);
    }
}
