/*
 * Clears the drawing view when the user confirms, then disables the undo and redo controls.
 */
package com.taldetec.activity.photopad

class ClearDrawingYesClickListener(val activity: PhotoPadActivity) : PhotoPadActivity.YesClickListener {
    override fun onYesClick() {
        activity.binding.myDrawView.clearDrawing()
        activity.onUndoRedoDisable()
    }
}
