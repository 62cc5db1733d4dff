package com.taldetec.activity.photopad

import com.taldetec.adapter.photopad.ColorAdapter

/**
 * Applies a colour picked from the colour list to the drawing view and keeps it in selectColor.
 */
class PhotoPadColorSelectionListener(
    private val photoPadActivity: PhotoPadActivity
) : ColorAdapter.ColorSelectionListener {

    override fun onColorSelected(color: Int) {
        photoPadActivity.selectColor = color
        photoPadActivity.binding.myDrawView.setColor(photoPadActivity.selectColor)
        // With no selected brush only the colour is stored and applied; otherwise the brush is
        // clicked again and passed to selectorBrushControllerImageBtn.
        if (photoPadActivity.selectedBrush != null) {
            photoPadActivity.selectedBrush?.performClick()
            photoPadActivity.selectorBrushControllerImageBtn(photoPadActivity.selectedBrush!!)
        }
    }
}
