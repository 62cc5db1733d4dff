/*
 * Supplies static no-op forms of Player.Listener callbacks. Each takes the listener first and then
 * the callback's values, with no event time, unlike the forms in AnalyticsEventForwarders. Every
 * body is empty and the class has no fields, so calls keep no state, read no argument and accept
 * null anywhere.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Empty default bodies for {@link Player.Listener} callbacks.
 * */
public final class PlayerEventForwarders {
    /**
     * Takes the MediaItem and an int reason; a null item is accepted like any other argument.
     */
    public static void mediaItemTransition(final Player.Listener listener, final MediaItem mediaItem, final int reason) {
    }
    
    /**
     * Receives the Player together with its Events, and queries neither.
     */
    public static void eventsDispatched(final Player.Listener listener, final Player player, final Player.Events events) {
    }
    
    public static void mediaMetadataChanged(final Player.Listener listener, final MediaMetadata mediaMetadata) {
    }
    
    /**
     * Takes a Metadata, kept apart from mediaMetadataChanged, which takes a MediaMetadata.
     */
    public static void metadataChanged(final Player.Listener listener, final Metadata metadata) {
    }
    
    public static void playWhenReadyChanged(final Player.Listener listener, final boolean playWhenReady, final int reason) {
    }
    
    public static void isLoadingChanged(final Player.Listener listener, final boolean isLoading) {
    }
    
    public static void availableCommandsChanged(final Player.Listener listener, final Player.Commands commands) {
    }
    
    public static void isPlayingChanged(final Player.Listener listener, final boolean isPlaying) {
    }
    
    /**
     * Width and height are unchecked ints, so zero or negative values pass without complaint.
     */
    public static void surfaceSizeChanged(final Player.Listener listener, final int width, final int height) {
    }
    
    public static void playbackParametersChanged(final Player.Listener listener, final PlaybackParameters playbackParameters) {
    }
    
    /**
     * Takes a Timeline and an int reason; neither is read.
     */
    public static void timelineChanged(final Player.Listener listener, final Timeline timeline, final int reason) {
    }
    
    /**
     * Deprecated; takes a raw List, where cues takes a CueGroup.
     */
    @Deprecated
    public static void cueListChanged(final Player.Listener listener, final List cues) {
    }
    
    public static void shuffleModeEnabledChanged(final Player.Listener listener, final boolean enabled) {
    }
    
    public static void cues(final Player.Listener listener, final CueGroup cueGroup) {
    }
    
    /**
     * playerError and playerErrorChanged take the same single PlaybackException parameter.
     */
    public static void playerError(final Player.Listener listener, final PlaybackException error) {
    }
    
    /**
     * Deprecated; combines the playWhenReady and playbackState values that playWhenReadyChanged
     * and playbackStateChanged take apart.
     */
    @Deprecated
    public static void playerStateChanged(final Player.Listener listener, final boolean playWhenReady, final int playbackState) {
    }
    
    public static void deviceInfoChanged(final Player.Listener listener, final DeviceInfo deviceInfo) {
    }
    
    public static void tracksChanged(final Player.Listener listener, final Tracks tracks) {
    }
    
    /**
     * Takes one VideoSize object, in contrast to the four separate values of
     * AnalyticsEventForwarders.legacyVideoSizeChanged.
     */
    public static void videoSizeChanged(final Player.Listener listener, final VideoSize videoSize) {
    }
    
    /**
     * Deprecated; takes the reason only, while positionDiscontinuity also takes the old and new
     * PositionInfo.
     */
    @Deprecated
    public static void legacyPositionDiscontinuity(final Player.Listener listener, final int reason) {
    }
    
    public static void positionDiscontinuity(final Player.Listener listener, final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
    }
    
    /**
     * Takes only the listener. The analytics form also gets an event time, an output object and a
     * render time.
     */
    public static void renderedFirstFrame(final Player.Listener listener) {
    }
    
    public static void playbackStateChanged(final Player.Listener listener, final int state) {
    }
    
    public static void playbackSuppressionReasonChanged(final Player.Listener listener, final int reason) {
    }
    
    /**
     * Deprecated twin of isLoadingChanged, with the same boolean argument.
     */
    @Deprecated
    public static void loadingChanged(final Player.Listener listener, final boolean isLoading) {
    }
    
    public static void repeatModeChanged(final Player.Listener listener, final int repeatMode) {
    }
    
    public static void skipSilenceEnabledChanged(final Player.Listener listener, final boolean enabled) {
    }
    
    /**
     * Takes the volume and muted flag together, with no bounds applied.
     */
    public static void deviceVolumeChanged(final Player.Listener listener, final int volume, final boolean muted) {
    }
    
    /**
     * Same parameter list as playerError.
     */
    public static void playerErrorChanged(final Player.Listener listener, final PlaybackException error) {
    }
}
