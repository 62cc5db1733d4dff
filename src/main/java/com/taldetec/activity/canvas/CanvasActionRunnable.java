/*
 * Bundles a CanvasActivity with a fixed branch number so one Runnable type can stand for any of
 * sixteen canvas actions. run() reads the branch and hands the activity to the matching static
 * method on CanvasActivity or one of its callback classes, and does nothing else.
 */
package com.taldetec.activity.canvas;

/** Runnable that calls the CanvasActivity callback selected by branch. */
public final class CanvasActionRunnable implements Runnable {
    public final int branch;
    public final CanvasActivity activity;

    public CanvasActionRunnable(CanvasActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Values 0 to 15 each pick one action, and any other value, including a negative one,
        // reaches the default. For example, branch 7 runs setupCanvasLayout and branch 16 runs
        // captureRelativeLayout.
        switch (branch) {
            case 15: CanvasDialogClickListener.hideProgressThenDelay(activity); break;
            case 14: CanvasActivity.runPermissionAllowDeferred(activity); break;
            case 13: CanvasActivity.runPermissionAllow(activity); break;
            case 12: CanvasActivity.runClickAction(activity); break;
            case 11: CanvasActivity.onClickDeferred(activity); break;
            case 10: CanvasActivity.captureBitmapOnBackPressed(activity); break;
            case 9:  CanvasActivity.onViewClicked(activity); break;
            case 8:  CanvasActivity.finishClickProgress(activity); break;
            case 7:  CanvasActivity.setupCanvasLayout(activity); break;
            case 6:  CanvasActivity.promptRating(activity); break;
            case 5:  CanvasActivity.onBackPressedAction(activity); break;
            case 4:  PermissionSaveCallback.showBackgroundAfterPermission(activity); break;
            case 3:  ShareImageCallback.showBackgroundAfterShare(activity); break;
            case 2:  SaveAndEnableLayerCallback.showBackgroundAndEnableLayer(activity); break;
            case 1:  RestoreBackgroundCallback.restoreBackgroundAndLayer(activity); break;
            case 0:  BackPressedSaveCallback.finishBackAction(activity); break;
            default:
                CanvasDialogClickListener.captureRelativeLayout(activity);
                break;
        }
    }
}
