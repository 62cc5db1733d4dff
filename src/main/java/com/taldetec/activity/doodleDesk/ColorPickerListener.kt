/*
 * Forwards the color chosen in the picker dialog to the activity's selected color; the dialog id
 * and dismissal are ignored.
 */
package com.taldetec.activity.doodleDesk

import com.vk.module.colorpicker.ColorPickerDialogListener

class ColorPickerListener(
    private val activity: DoodleDeskActivity
) : ColorPickerDialogListener {

    override fun onColorSelected(dialogId: Int, color: Int) {
        activity.setSelectedColor(color)
    }

    override fun onDialogDismissed(dialogId: Int) {
        // nothing to do
    }
}
