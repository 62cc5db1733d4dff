/*
 * Handles the save-success dialog: any button only dismisses it. On dismissal, sharing is
 * re-enabled and made fully opaque, mosaic and draw state are restored, stickers are unlocked, and
 * then the saved file at filePath is shared.
 */
package com.taldetec.activity.photopad

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.taldetec.activity.BaseActivity
import com.taldetec.databinding.CommonDialogBinding

class PhotoPadSaveDialogListener(
    private val photoPadActivity: PhotoPadActivity,
    private val filePath: String
) : BaseActivity.CommonDialogClickInterface {

    override fun onClickDialogBtn(clickedBtn: View, dialog: AlertDialog, commonDialogBinding: CommonDialogBinding) { dialog.dismiss() }

    override fun onDialogDismiss() {
        photoPadActivity.binding.ivShare.isEnabled = true
        photoPadActivity.handleMosaicAndDrawEnableDisable()
        photoPadActivity.binding.stickerView.setLocked(false)
        photoPadActivity.binding.ivShare.alpha = 1f
        photoPadActivity.shareCacheDirBitmap(filePath)
    }
}
