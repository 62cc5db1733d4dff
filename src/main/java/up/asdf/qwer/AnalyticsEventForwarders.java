/*
 * Supplies static no-op forms of AnalyticsListener callbacks. Each takes the listener first and
 * the event time second, then the callback's own values, and returns at once without reading any
 * argument. Nothing is dereferenced, so a null listener, event time or payload never raises an
 * exception here. The class has no fields, so calling the methods any number of times, in any
 * order, leaves no state behind.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;

import java.util.List;

/**
 * Empty default bodies for {@link AnalyticsListener} callbacks.
 * */
public final class AnalyticsEventForwarders {
    /**
     * Deprecated; takes playWhenReady and playbackState together. The non-deprecated
     * playWhenReadyChanged and playbackStateChanged split these into separate calls, the first
     * with an added reason.
     */
    @Deprecated
    public static void playerStateChanged(final AnalyticsListener listener, final EventTime time, final boolean playWhenReady, final int playbackState) {
    }
    
    /**
     * Deprecated twin of isLoadingChanged, with the same boolean argument.
     */
    @Deprecated
    public static void loadingChanged(final AnalyticsListener listener, final EventTime time, final boolean isLoading) {
    }
    
    /**
     * Deprecated; takes only a reason int, with no positions from before or after the jump.
     */
    @Deprecated
    public static void positionDiscontinuity(final AnalyticsListener listener, final EventTime time, final int reason) {
    }
    
    /**
     * One of four methods here that take a plain Exception, with audioSinkError, videoCodecError
     * and drmSessionManagerError. Only playerError takes a PlaybackException.
     */
    public static void audioCodecError(final AnalyticsListener listener, final EventTime time, final Exception ex) {
    }
    
    /**
     * The output is typed as Object, so any value, including null, is accepted, and renderTimeMs
     * is ignored like every other argument.
     */
    public static void renderedFirstFrame(final AnalyticsListener listener, final EventTime time, final Object output, final long renderTimeMs) {
    }
    
    public static void audioDisabled(final AnalyticsListener listener, final EventTime time, final DecoderCounters decoderCounters) {
    }
    
    /**
     * Takes an int buffer size and two longs whose names mark milliseconds; none is range-checked
     * or read.
     */
    public static void audioUnderrun(final AnalyticsListener listener, final EventTime time, final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
    }
    
    public static void availableCommandsChanged(final AnalyticsListener listener, final EventTime time, final Player.Commands commands) {
    }
    
    /**
     * Takes a CueGroup, whereas the deprecated cueListChanged takes a raw List.
     */
    public static void cues(final AnalyticsListener listener, final EventTime time, final CueGroup cueGroup) {
    }
    
    public static void mediaItemTransition(final AnalyticsListener listener, final EventTime time, final MediaItem mediaItem, final int reason) {
    }
    
    public static void playbackStateChanged(final AnalyticsListener listener, final EventTime time, final int state) {
    }
    
    public static void isPlayingChanged(final AnalyticsListener listener, final EventTime time, final boolean isPlaying) {
    }
    
    public static void audioSinkError(final AnalyticsListener listener, final EventTime time, final Exception ex) {
    }
    
    @Deprecated
    public static void seekProcessed(final AnalyticsListener listener, final EventTime time) {
    }
    
    /**
     * Deprecated; takes only the Format, while audioInputFormatChanged also takes a
     * DecoderReuseEvaluation.
     */
    @Deprecated
    public static void legacyAudioInputFormatChanged(final AnalyticsListener listener, final EventTime time, final Format format) {
    }
    
    public static void shuffleModeEnabledChanged(final AnalyticsListener listener, final EventTime time, final boolean enabled) {
    }
    
    public static void skipSilenceEnabledChanged(final AnalyticsListener listener, final EventTime time, final boolean enabled) {
    }
    
    /**
     * The raw List carries no element type, so any list, empty or null, compiles and is ignored.
     */
    @Deprecated
    public static void cueListChanged(final AnalyticsListener listener, final EventTime time, final List cues) {
    }
    
    /**
     * loadStarted, loadCompleted and loadCanceled share one parameter list: a LoadEventInfo
     * followed by a MediaLoadData.
     */
    public static void loadStarted(final AnalyticsListener listener, final EventTime time, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
    }
    
    /**
     * Takes both an initialization timestamp and a duration in milliseconds;
     * legacyAudioDecoderInitialized keeps only the duration.
     */
    public static void audioDecoderInitialized(final AnalyticsListener listener, final EventTime time, final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
    }
    
    public static void isLoadingChanged(final AnalyticsListener listener, final EventTime time, final boolean isLoading) {
    }
    
    public static void audioInputFormatChanged(final AnalyticsListener listener, final EventTime time, final Format format, final DecoderReuseEvaluation decoderReuseEvaluation) {
    }
    
    /**
     * Width and height arrive as plain ints with no range check, so zero or negative sizes reach
     * the empty body unchanged.
     */
    public static void surfaceSizeChanged(final AnalyticsListener listener, final EventTime time, final int width, final int height) {
    }
    
    public static void repeatModeChanged(final AnalyticsListener listener, final EventTime time, final int repeatMode) {
    }
    
    /**
     * Deprecated; same decoder name and duration as audioDecoderInitialized, but without the
     * initialized timestamp.
     */
    @Deprecated
    public static void legacyAudioDecoderInitialized(final AnalyticsListener listener, final EventTime time, final String decoderName, final long initializationDurationMs) {
    }
    
    public static void playbackSuppressionReasonChanged(final AnalyticsListener listener, final EventTime time, final int reason) {
    }
    
    /**
     * drmKeysLoaded, drmKeysRemoved, drmKeysRestored and drmSessionReleased take only the listener
     * and event time.
     */
    public static void drmKeysLoaded(final AnalyticsListener listener, final EventTime time) {
    }
    
    /**
     * Takes a PlaybackException rather than a plain Exception.
     */
    public static void playerError(final AnalyticsListener listener, final EventTime time, final PlaybackException error) {
    }
    
    public static void playWhenReadyChanged(final AnalyticsListener listener, final EventTime time, final boolean playWhenReady, final int reason) {
    }
    
    public static void tracksChanged(final AnalyticsListener listener, final EventTime time, final Tracks tracks) {
    }
    
    public static void downstreamFormatChanged(final AnalyticsListener listener, final EventTime time, final MediaLoadData mediaLoadData) {
    }
    
    public static void drmSessionManagerError(final AnalyticsListener listener, final EventTime time, final Exception ex) {
    }
    
    /**
     * Deprecated video counterpart of legacyAudioDecoderInitialized, with the same decoder name
     * and duration.
     */
    @Deprecated
    public static void legacyVideoDecoderInitialized(final AnalyticsListener listener, final EventTime time, final String decoderName, final long initializationDurationMs) {
    }
    
    public static void videoDecoderInitialized(final AnalyticsListener listener, final EventTime time, final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
    }
    
    public static void drmKeysRemoved(final AnalyticsListener listener, final EventTime time) {
    }
    
    public static void audioDecoderReleased(final AnalyticsListener listener, final EventTime time, final String decoderName) {
    }
    
    public static void videoDecoderReleased(final AnalyticsListener listener, final EventTime time, final String decoderName) {
    }
    
    /**
     * audioEnabled, audioDisabled and videoDisabled each take a DecoderCounters, which is never
     * read.
     */
    public static void audioEnabled(final AnalyticsListener listener, final EventTime time, final DecoderCounters decoderCounters) {
    }
    
    public static void loadCompleted(final AnalyticsListener listener, final EventTime time, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
    }
    
    public static void loadCanceled(final AnalyticsListener listener, final EventTime time, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
    }
    
    public static void playbackParametersChanged(final AnalyticsListener listener, final EventTime time, final PlaybackParameters playbackParameters) {
    }
    
    /**
     * Deprecated like seekProcessed, and likewise takes no values beyond the listener and event
     * time.
     */
    @Deprecated
    public static void seekStarted(final AnalyticsListener listener, final EventTime time) {
    }
    
    /**
     * The offset name marks microseconds, while frameCount is an int count; neither is read.
     */
    public static void videoFrameProcessingOffset(final AnalyticsListener listener, final EventTime time, final long totalProcessingOffsetUs, final int frameCount) {
    }
    
    /**
     * Deprecated; takes the Format only, whereas videoInputFormatChanged also takes a
     * DecoderReuseEvaluation.
     */
    @Deprecated
    public static void legacyVideoInputFormatChanged(final AnalyticsListener listener, final EventTime time, final Format format) {
    }
    
    public static void audioSessionIdChanged(final AnalyticsListener listener, final EventTime time, final int audioSessionId) {
    }
    
    public static void videoInputFormatChanged(final AnalyticsListener listener, final EventTime time, final Format format, final DecoderReuseEvaluation decoderReuseEvaluation) {
    }
    
    public static void videoCodecError(final AnalyticsListener listener, final EventTime time, final Exception ex) {
    }
    
    public static void mediaMetadataChanged(final AnalyticsListener listener, final EventTime time, final MediaMetadata mediaMetadata) {
    }
    
    public static void deviceInfoChanged(final AnalyticsListener listener, final EventTime time, final DeviceInfo deviceInfo) {
    }
    
    public static void drmKeysRestored(final AnalyticsListener listener, final EventTime time) {
    }
    
    public static void drmSessionReleased(final AnalyticsListener listener, final EventTime time) {
    }
    
    /**
     * Deprecated; takes width, height, unapplied rotation in degrees and a float pixel ratio as
     * four separate values. PlayerEventForwarders.videoSizeChanged takes a single VideoSize
     * instead.
     */
    @Deprecated
    public static void legacyVideoSizeChanged(final AnalyticsListener listener, final EventTime time, final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
    }
    
    public static void audioPositionAdvancing(final AnalyticsListener listener, final EventTime time, final long playoutStartSystemTimeMs) {
    }
    
    /**
     * Volume as an int and a muted flag arrive together, with no bounds applied.
     */
    public static void deviceVolumeChanged(final AnalyticsListener listener, final EventTime time, final int volume, final boolean muted) {
    }
    
    public static void droppedVideoFrames(final AnalyticsListener listener, final EventTime time, final int droppedFrames, final long elapsedMs) {
    }
    
    /**
     * Unlike drmSessionReleased, this takes an int state as well as the event time.
     */
    public static void drmSessionAcquired(final AnalyticsListener listener, final EventTime time, final int state) {
    }
    
    public static void videoDisabled(final AnalyticsListener listener, final EventTime time, final DecoderCounters decoderCounters) {
    }
    
    public static void metadataChanged(final AnalyticsListener listener, final EventTime time, final Metadata metadata) {
    }
    
    /**
     * Takes nothing beyond the listener and event time, and being empty it releases nothing.
     */
    public static void playerReleased(final AnalyticsListener listener, final EventTime time) {
    }
}
