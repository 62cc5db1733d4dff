/*
 * The dialog button only closes the dialog. On dismissal, the share button is re-enabled at full
 * opacity and the saved file is shared. Unlike the post-draw listener, it leaves the drawing
 * view's enabled state unchanged.
 */
package com.taldetec.activity.doodleDesk

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.taldetec.activity.BaseActivity
import com.taldetec.databinding.CommonDialogBinding

class ShareAfterSaveDialogListener(
    private val activity: DoodleDeskActivity,
    private val filePath: String
) : BaseActivity.CommonDialogClickInterface {

    override fun onClickDialogBtn(v: View, dialog: AlertDialog, binding: CommonDialogBinding) {
        dialog.dismiss()
    }

    override fun onDialogDismiss() {
        activity.binding.btnShare.isEnabled = true
        activity.binding.btnShare.alpha = 1.0f
        activity.shareCacheDirBitmap(filePath)
    }
}
