package up.asdf.qwer;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Restores TrackSelectionParameters.
 */
public final class BundleCreator implements Bundleable.Creator {
    // Selects which Bundleable type is restored.
    public final int type;

    public BundleCreator(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Types 0, 1 and 2 (selector Parameters, SelectionOverride, TrackSelectionOverride) called
        // R8-renamed members no published ExoPlayer has; those branches are dropped.
        return TrackSelectionParameters.fromBundle(bundle);
    }
}
