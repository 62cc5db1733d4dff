/*
 * Routes clicks on home screen views to one of three static KDHomeActivity handlers, passing the
 * activity and the clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.kidsDesk.KDHomeActivity;

public final class HomeActivityClickListener implements View.OnClickListener {
    /**
     * 0 runs the home click handler and 1 opens the canvas from the create button; any other value
     * opens it from the no-drawing button.
     */
    public final int actionId;
    public final KDHomeActivity activity;

    public HomeActivityClickListener(KDHomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                KDHomeActivity.handleHomeClick(activity, view);
                return;
            case 1:
                KDHomeActivity.openCanvasFromCreateButton(activity, view);
                return;
            default:
                KDHomeActivity.openCanvasFromNoDrawingButton(activity, view);
                return;
        }
    }
}
