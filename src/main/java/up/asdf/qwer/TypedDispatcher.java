/*
 * Single callback type standing in for many ExoPlayer and Coil interfaces. The int kind, fixed at
 * construction, decides which static helper each method calls. The same object can be asked for
 * extractors, Bundleable decoding, DRM key notifications or ID3 frame filtering. Each method
 * branches only on the kinds it knows and sends every other value to a default helper, so callers
 * must pair an instance with the method its kind was meant for. For example, kind 15 is checked
 * only in evaluate, so calling createExtractors on it yields the WAV branch.
 */
package up.asdf.qwer;

import android.net.Uri;
import android.os.Bundle;

import coil.EventListener;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class TypedDispatcher implements EventListener.Factory, ListenerSet.IterationFinishedEvent, Bundleable.Creator, Consumer, DrmSessionManager.DrmSessionReference, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate, ChunkExtractor.Factory, HlsPlaylistTracker.Factory {
    /**
     * Set once in the constructor and read by every method except invoke and release, which ignore
     * it. One value space is shared across methods, so kind 7 selects a constructor in
     * getConstructor but gets only the default branch elsewhere.
     */
    public final int kind;

    public TypedDispatcher(int i) {
        this.kind = i;
    }
    @Override
    public final void accept(Object obj) {
        // Kind 3 reports keys removed, kind 4 keys loaded, and any other kind keys restored on the
        // EventDispatcher argument. An argument of another type throws ClassCastException.
        int i = this.kind;
        if(i != 3) {
            if(i != 4) {
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
            } else {
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
            }
        } else {
            ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
        }
    }
    @Override
    public final Extractor[] createExtractors() {
        // Kinds 9 to 23 each have a case except 15. Kind 15 and any value outside the range, such
        // as 24 or 2, return the WAV extractors. Kind 9 goes to
        // ExtractorFactoryUtil.emptyExtractors rather than a format class, and 17 uses
        // Mp4Extractor.if__2 instead of do__2.
        switch (kind) {
            case 9:
                return ExtractorFactoryUtil.emptyExtractors();
            case 10:
                return AmrExtractor.do__2();
            case 11:
                return FlacExtractor.do__2();
            case 12:
                return FlvExtractor.do__2();
            case 13:
                return MatroskaExtractor.do__2();
            case 14:
                return Mp3Extractor.do__2();
            case 16:
                return FragmentedMp4Extractor.do__2();
            case 17:
                return Mp4Extractor.if__2();
            case 18:
                return OggExtractor.do__2();
            case 19:
                return Ac3Extractor.do__2();
            case 20:
                return Ac4Extractor.do__2();
            case 21:
                return AdtsExtractor.do__2();
            case 22:
                return PsExtractor.do__2();
            case 23:
                return TsExtractor.do__2();
            default:
                return WavExtractor.do__2();
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Every branch, default included, makes the same call with this instance, the URI and the
        // map. What comes back therefore depends on ExtractorFactoryUtil and on this instance, not
        // on which branch is taken.
        switch (kind) {
            case 9:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 10:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 11:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 12:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 13:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 14:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 16:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 17:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 18:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 19:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 20:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 21:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 22:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            case 23:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
            default:
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
        }
    }

    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Kind 15 uses the Mp3Extractor predicate; every other kind uses the Id3Decoder one. The
        // five int arguments are passed through in the same order.
        return this.kind != 15 ? Id3Decoder.do__2(i, i2, i3, i4, i5) : Mp3Extractor.if__2(i, i2, i3, i4, i5);
    }
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int i = this.kind;
        // Kind 2 decodes AudioAttributes, kind 26 a full AdPlaybackState, and every other kind an
        // AdPlaybackState.AdGroup.
        return i != 2 ? i != 26 ? AdPlaybackState.AdGroup.do__2(bundle) : AdPlaybackState.do__2(bundle) : AudioAttributes.do__2(bundle);
    }

    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 7 takes if__2 and every other kind takes do__2. The reflection exceptions declared
        // here are not caught, so they reach the caller.
        return this.kind != 7 ? DefaultExtractorsFactory.do__2() : DefaultExtractorsFactory.if__2();
    }
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // Ignores kind. It casts the listener to AnalyticsListener and passes it, with the flag
        // set, straight to DefaultAnalyticsCollector.
        DefaultAnalyticsCollector.n((AnalyticsListener) obj, flagSet);
    }
    @Override
    public final void release() {
        // Ignores kind. Releasing a reference only calls EmptyActions.noOp, since this class keeps
        // no session state to clear.
        EmptyActions.noOp();
    }
}
