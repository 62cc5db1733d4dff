/*
 * Reacts to the text editor for one sticker. Back returns to the selected module and leaves text
 * mode, re-enabling share only when the canvas holds no stickers. Done copies the edited
 * properties into that sticker and redraws.
 */
package com.taldetec.activity.photopad

import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment

class PhotoPadTextEditorListener(
    private val sticker: Sticker,
    private val photoPadActivity: PhotoPadActivity
) : TextEditorDialogFragment.TextEditorListener {

    override fun onBackButton() {
        photoPadActivity.selectedModule.performClick()
        photoPadActivity.binding.myDrawView.isTextMode(false)
        if (photoPadActivity.binding.stickerView.stickers.isEmpty()) {
            photoPadActivity.binding.ivShare.isEnabled = true
            photoPadActivity.binding.ivShare.alpha = 1f
            photoPadActivity.binding.myDrawView.isTextMode(false)
        }
    }

    override fun onDone(inputProperties: AddTextProperties, textEditorDialogFragment: TextEditorDialogFragment) {
        (sticker as TextSticker).updateTextProperties(inputProperties)
        // Invalidation is needed so the canvas redraws the sticker with its new text properties.
        photoPadActivity.binding.stickerView.invalidate()
        photoPadActivity.selectedModule.performClick()
    }
}
