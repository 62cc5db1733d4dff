/*
 * Runnable that calls one of five DoodleDeskActivity actions on a stored activity, chosen by kind.
 * It takes no arguments beyond the activity, so it can be posted or scheduled as it is.
 */
package up.asdf.qwer;

import com.taldetec.activity.doodleDesk.DoodleDeskActivity;

/**
 * Runnable that calls one of several {@link DoodleDeskActivity} actions,
 * selected by {@code kind}.
 */
public final class DoodleDeskRunnable implements Runnable {
    /**
     * An instance that is posted but has not yet run keeps this activity reachable.
     */
    public final DoodleDeskActivity activity;
    public final int kind;

    public DoodleDeskRunnable(DoodleDeskActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DoodleDeskActivity activity = this.activity;
        switch (kind) {
            case 0:
                DoodleDeskActivity.stopRecordingIfBackground(activity);
                break;
            case 1:
                DoodleDeskActivity.refreshRulerPoints(activity);
                break;
            case 2:
                DoodleDeskActivity.resizeDrawViewToParent(activity);
                break;
            case 3:
                DoodleDeskActivity.shareDrawing(activity);
                break;
            // Kind 4 and any value not matched above, negatives included, run
            // saveDrawingAfterPermission.
            default:
                DoodleDeskActivity.saveDrawingAfterPermission(activity);
                break;
        }
    }
}
