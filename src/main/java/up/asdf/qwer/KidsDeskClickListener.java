/*
 * Click listener for the KidsDeskActivity buttons: one class serves every button, and the selector
 * given at construction chooses which static activity handler receives the activity and the
 * clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.kidsDesk.KidsDeskActivity;

public final class KidsDeskClickListener implements View.OnClickListener {
    // Selects which button handler of the activity is invoked.
    public final int type;
    public final KidsDeskActivity activity;

    public KidsDeskClickListener(KidsDeskActivity kidsDeskActivity, int i) {
        this.type = i;
        this.activity = kidsDeskActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 0 to 7 map to sound, brush toggle, brush, color picker, eraser, undo, redo and
        // home. Selector 8 and any value outside 0 to 7, negative ones included, fall to the save
        // handler.
        switch (this.type) {
            case 0:
                KidsDeskActivity.onSoundButtonClick(this.activity, view);
                return;
            case 1:
                KidsDeskActivity.onBrushToggleClick(this.activity, view);
                return;
            case 2:
                KidsDeskActivity.onBrushButtonClick(this.activity, view);
                return;
            case 3:
                KidsDeskActivity.onColorPickerButtonClick(this.activity, view);
                return;
            case 4:
                KidsDeskActivity.onEraserButtonClick(this.activity, view);
                return;
            case 5:
                KidsDeskActivity.onUndoButtonClick(this.activity, view);
                return;
            case 6:
                KidsDeskActivity.onRedoButtonClick(this.activity, view);
                return;
            case 7:
                KidsDeskActivity.onHomeButtonClick(this.activity, view);
                return;
            default:
                KidsDeskActivity.onSaveButtonClick(this.activity, view);
                return;
        }
    }
}
