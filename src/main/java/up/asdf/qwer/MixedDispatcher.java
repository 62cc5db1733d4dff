/*
 * One callback type that serves several library interfaces from Firebase, ExoPlayer, Material,
 * RxJava and a rating bar. Each method reads the final kind field set at construction, casts its
 * argument to the type a static helper expects, and forwards it. A kind that a method doesn't
 * check falls through to that method's default branch. The object therefore has to be built with
 * the kind that matches the method it will be called through.
 */
package up.asdf.qwer;

import android.content.Context;
import android.os.Bundle;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class MixedDispatcher implements Bundleable.Creator, DebugViewProvider, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, SuccessContinuation, BaseRatingBar.OnRatingChangeListener, Consumer {
    public final int kind;

    public MixedDispatcher(int i) {
        this.kind = i;
    }
    @Override
    public final void accept(Object obj) {
        // Ignores kind and logs the argument as an error through Timber. A non-Throwable argument
        // throws ClassCastException.
        Timber.e((Throwable) obj);
    }
    @Override
    public final Object apply(Object obj) {
        // Also ignores kind. The argument must be a CrashlyticsReport, and the helper's result is
        // returned as is.
        return DataTransportCrashlyticsReportSender.do__2((CrashlyticsReport) obj);
    }
    public final String extract(Object obj) {
        // Kinds 6, 7 and 8 each pick their own helper, and every other kind, such as 0 or 11,
        // falls to do__2. Every branch casts the argument to Context.
        int i = this.kind;
        if(i != 6) {
            if(i != 7) {
                if(i != 8) {
                    return FirebaseCommonRegistrar.do__2((Context) obj);
                } else {
                    return FirebaseCommonRegistrar.new__2((Context) obj);
                }
            } else {
                return FirebaseCommonRegistrar.for__2((Context) obj);
            }
        } else {
            return FirebaseCommonRegistrar.if__2((Context) obj);
        }
    }
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int i = this.kind;
        // Kind 0 builds a Cue, 1 a CueGroup and 3 a ColorInfo. Kind 2 and any other value build a
        // VideoSize from the bundle.
        return i != 0 ? i != 1 ? i != 3 ? VideoSize.do__2(bundle) : ColorInfo.do__2(bundle) : CueGroup.do__2(bundle) : Cue.do__2(bundle);
    }

    @Override
    public final Task then(Object obj) {
        // Only kind 11 treats the argument as a ConfigContainer. Every other kind casts it to a
        // FetchResponse, so a mismatched object fails with ClassCastException.
        if(this.kind != 11) {
            return FirebaseRemoteConfig.if__2((ConfigFetchHandler.FetchResponse) obj);
        }
        return FirebaseRemoteConfig.for__2((ConfigContainer) obj);
    }
}
