/*
 * Routes a view click to one of two button handlers of a ColorPickerDialog, chosen by the selector
 * passed at construction.
 */
package up.asdf.qwer;

import android.view.View;

import com.vk.module.colorpicker.ColorPickerDialog;

public final class ColorPickerButtonListener implements View.OnClickListener {
    // Selects which button handler of the dialog is invoked.
    public final int type;
    public final ColorPickerDialog dialog;

    public ColorPickerButtonListener(ColorPickerDialog colorPickerDialog, int i) {
        this.type = i;
        this.dialog = colorPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to handlePrimaryButtonClick; any other value, not just 1, goes to
        // handleSecondaryButtonClick.
        if (this.type != 0) {
            ColorPickerDialog.handleSecondaryButtonClick(this.dialog, view);
        } else {
            ColorPickerDialog.handlePrimaryButtonClick(this.dialog, view);
        }
    }
}
