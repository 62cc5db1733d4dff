package up.asdf.qwer;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.taldetec.adapter.PreviousDrawingAdapter;
import com.taldetec.adapter.doodleDesk.DDPastDrawingsAdapter;
import com.taldetec.adapter.photopad.PDPastDrawingsAdapter;
import com.taldetec.model.DDPastDrawingModel;
import com.taldetec.model.PDPastDrawingModel;
import com.taldetec.model.PastDrawingModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A two-argument closure shared by several callback interfaces. kind selects the call, and target
 * and component are cast per kind.
 */
public final class MultiListener implements SynchronizationGuard.CriticalSection, PopupMenu.OnMenuItemClickListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, Continuation {
    public final int kind;
    public final Object target;
    public final Object component;

    public MultiListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.component = obj2;
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        int i2 = this.kind;
        Object obj = this.component;
        Object obj2 = this.target;
        // Kind 12 treats component as a String. Other kinds treat it as an int array.
        return i2 != 12 ? DefaultTrackSelector.for__2((DefaultTrackSelector.Parameters) obj2, (int[]) obj, i, trackGroup, iArr) : DefaultTrackSelector.new__2((DefaultTrackSelector.Parameters) obj2, (String) obj, i, trackGroup, iArr);
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.component;
        Object obj2 = this.target;
        // Kind 17 routes to the previous-drawing adapter and 18 to the doodle adapter. Other kinds
        // go to the photopad adapter, and each casts the model type to match.
        return i != 17 ? i != 18 ? PDPastDrawingsAdapter.onPopupItemSelected((PDPastDrawingsAdapter) obj2, (PDPastDrawingModel) obj, menuItem) : DDPastDrawingsAdapter.onPopupMenuItemSelected((DDPastDrawingsAdapter) obj2, (DDPastDrawingModel) obj, menuItem) : PreviousDrawingAdapter.onPopupMenuItemSelected((PreviousDrawingAdapter) obj2, (PastDrawingModel) obj, menuItem);
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.component;
        Object obj2 = this.target;
        // Kind 0 passes an Iterable. Any other kind expects a Map.
        return i != 0 ? Uploader.for__2((Uploader) obj2, (Map) obj) : Uploader.else__2((Uploader) obj2, (Iterable) obj);
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.component;
        Object obj3 = this.target;
        // Kinds 5 and 11 have no case, so they and any unlisted kind report a VideoSize change.
        switch (i) {
            case 2:
                DefaultAnalyticsCollector.throws__2((AnalyticsListener.EventTime) obj3, (Metadata) obj2, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.package__2((AnalyticsListener.EventTime) obj3, (DeviceInfo) obj2, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.strictfp__2((AnalyticsListener.EventTime) obj3, (MediaMetadata) obj2, (AnalyticsListener) obj);
                return;
            case 6:
                DefaultAnalyticsCollector.d((AnalyticsListener.EventTime) obj3, (Tracks) obj2, (AnalyticsListener) obj);
                return;
            case 7:
                DefaultAnalyticsCollector.implements__2((AnalyticsListener.EventTime) obj3, (Player.Commands) obj2, (AnalyticsListener) obj);
                return;
            case 8:
                DefaultAnalyticsCollector.continue__2((AnalyticsListener.EventTime) obj3, (CueGroup) obj2, (AnalyticsListener) obj);
                return;
            case 9:
                DefaultAnalyticsCollector.throw__2((AnalyticsListener.EventTime) obj3, (PlaybackParameters) obj2, (AnalyticsListener) obj);
                return;
            case 10:
                DefaultAnalyticsCollector.super__2((AnalyticsListener.EventTime) obj3, (List) obj2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.protected_((AnalyticsListener.EventTime) obj3, (VideoSize) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // Ignores kind. Target must be the collector and component the Player.
        DefaultAnalyticsCollector.m((DefaultAnalyticsCollector) this.target, (Player) this.component, (AnalyticsListener) obj, flagSet);
    }

    @Override
    public final Object then(Task task) {
        int i = this.kind;
        Object obj = this.component;
        Object obj2 = this.target;
        // Kind 14 expects a Map and 15 a Date. Other kinds chain on the Task held in component.
        return i != 14 ? i != 15 ? ConfigRealtimeHttpClient.do__2((ConfigRealtimeHttpClient) obj2, (Task) obj, task) : ConfigFetchHandler.new__2((ConfigFetchHandler) obj2, (Date) obj, task) : ConfigFetchHandler.try__2((ConfigFetchHandler) obj2, (Map) obj, task);
    }
}
