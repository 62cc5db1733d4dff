/*
 * Comparator over Object that hands both arguments to one of four typed comparison functions
 * picked by kind; ordering and consistency come entirely from the chosen function.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator that delegates to one of several comparison functions,
 * selected by {@code kind}.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int kind = this.kind;
        // Kind 0 compares SlowMotionData segments and 1 compares BaseUrl values. Kind 2 and every
        // other value compare File objects through two different functions, and mixing element
        // types throws ClassCastException.
        switch (kind) {
            case 0:
                return SlowMotionData.Segment.do__2((SlowMotionData.Segment) o, (SlowMotionData.Segment) o2);
            case 1:
                return BaseUrlExclusionList.do__2((BaseUrl) o, (BaseUrl) o2);
            case 2:
                return CrashlyticsReportPersistence.for__2((File) o, (File) o2);
            default:
                return CrashlyticsReportPersistence.do__2((File) o, (File) o2);
        }
    }
}
