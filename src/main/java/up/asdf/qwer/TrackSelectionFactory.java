/*
 * Implements two unrelated callbacks over the same three fields. As a track-info factory it passes
 * a DefaultTrackSelector, its Parameters and the flag, together with the int, track group and int
 * array it receives, to DefaultTrackSelector.try__2. As a success continuation it passes a
 * ConfigCacheClient, the flag and a ConfigContainer to ConfigCacheClient.if__2.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class TrackSelectionFactory implements DefaultTrackSelector.TrackInfo.Factory, SuccessContinuation {
    public final boolean flag;
    public final Object owner;
    public final Object config;

    /**
     * There is no type field, so the constructor chosen decides which of create or then is usable;
     * calling the other throws ClassCastException on owner or config.
     */
    public TrackSelectionFactory(DefaultTrackSelector defaultTrackSelector, DefaultTrackSelector.Parameters parameters, boolean z) {
        this.owner = defaultTrackSelector;
        this.config = parameters;
        this.flag = z;
    }

    public TrackSelectionFactory(ConfigCacheClient configCacheClient, boolean z, ConfigContainer configContainer) {
        this.owner = configCacheClient;
        this.flag = z;
        this.config = configContainer;
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.try__2((DefaultTrackSelector) this.owner, (DefaultTrackSelector.Parameters) this.config, this.flag, i, trackGroup, iArr);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return ConfigCacheClient.if__2((ConfigCacheClient) this.owner, this.flag, (ConfigContainer) this.config, (Void) obj);
    }
}
