/*
 * Receives the media scanner's completion callback for a saved file. It hands the file path and
 * content Uri to the scan handler of the activity chosen by `scanType`.
 */
package up.asdf.qwer;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.taldetec.activity.canvas.CanvasActivity;
import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.activity.kidsDesk.KidsDeskActivity;
import com.taldetec.activity.photopad.PhotoPadActivity;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * 0 goes to CanvasActivity, and 1 and 2 both go to DoodleDeskActivity's `onMediaScanned`. 3
     * goes to KidsDeskActivity, and any other value goes to PhotoPadActivity.
     */
    public final int scanType;

    public ScanCompletedListener(int scanType) {
        this.scanType = scanType;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (scanType) {
            case 0:
                CanvasActivity.onDrawingSaved(path, uri);
                return;
            case 1:
                DoodleDeskActivity.onMediaScanned(path, uri);
                return;
            case 2:
                DoodleDeskActivity.onMediaScanned(path, uri);
                return;
            case 3:
                KidsDeskActivity.onMediaScanCompleted(path, uri);
                return;
            default:
                PhotoPadActivity.onScanComplete(path, uri);
                return;
        }
    }
}
