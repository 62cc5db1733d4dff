/*
 * A file filter for persisted crash reports whose test is delegated to
 * CrashlyticsReportPersistence. Kind zero uses if__2 and any other value uses new__2, and each
 * receives the directory and the file name.
 */
package up.asdf.qwer;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFileFilter implements FilenameFilter {
    public final int kind;

    public CrashReportFileFilter(int i) {
        this.kind = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        if (this.kind != 0) {
            return CrashlyticsReportPersistence.new__2(file, str);
        }
        return CrashlyticsReportPersistence.if__2(file, str);
    }
}
