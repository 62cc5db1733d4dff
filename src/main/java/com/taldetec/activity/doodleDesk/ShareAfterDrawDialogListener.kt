/*
 * The dialog button only closes the dialog. On any dismissal, the share button is re-enabled at
 * full opacity, the drawing view takes input again, and the saved file at the given path is
 * shared.
 */
package com.taldetec.activity.doodleDesk

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.taldetec.activity.BaseActivity
import com.taldetec.databinding.CommonDialogBinding

class ShareAfterDrawDialogListener(
    private val activity: DoodleDeskActivity,
    private val filePath: String
) : BaseActivity.CommonDialogClickInterface {

    override fun onClickDialogBtn(v: View, dialog: AlertDialog, binding: CommonDialogBinding) {
        dialog.dismiss()
    }

    override fun onDialogDismiss() {
        activity.binding.btnShare.isEnabled = true
        activity.binding.myDrawView.setAllDisable(false)
        activity.binding.btnShare.alpha = 1.0f
        activity.shareCacheDirBitmap(filePath)
    }
}
