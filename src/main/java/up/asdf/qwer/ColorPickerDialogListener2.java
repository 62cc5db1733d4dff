/*
 * Dialog-button counterpart of the view-click listener: it forwards the DialogInterface and the
 * button id it receives, unchanged, to the positive or negative handler of a ColorPickerDialog.
 */
package up.asdf.qwer;

import android.content.DialogInterface;

import com.vk.module.colorpicker.ColorPickerDialog;

public final class ColorPickerDialogListener2 implements DialogInterface.OnClickListener {
    // Selects which dialog button handler is invoked.
    public final int type;
    public final ColorPickerDialog dialog;

    public ColorPickerDialogListener2(ColorPickerDialog colorPickerDialog, int i) {
        this.type = i;
        this.dialog = colorPickerDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Selector 0 picks the positive handler and every other value the negative one.
        if (this.type != 0) {
            ColorPickerDialog.handleNegativeClick(this.dialog, dialogInterface, i);
        } else {
            ColorPickerDialog.handlePositiveClick(this.dialog, dialogInterface, i);
        }
    }
}
