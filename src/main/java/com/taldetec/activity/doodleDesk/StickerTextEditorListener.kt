/*
 * Connects the text editor dialog to one sticker on the canvas. Going back always leaves text
 * mode, and when no stickers remain it also restores the share button, the bottom controls,
 * drawing input and scrolling. Done applies the edited text properties to the sticker and redraws
 * the sticker view.
 */
package com.taldetec.activity.doodleDesk

import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment

class StickerTextEditorListener(
    private val sticker: Sticker,
    private val activity: DoodleDeskActivity
) : TextEditorDialogFragment.TextEditorListener {

    override fun onBackButton() {
        activity.binding.myDrawView.isTextMode(false)
        if (activity.binding.stickerView.stickers.isEmpty()) {
            activity.binding.btnShare.isEnabled = true
            activity.binding.btnShare.alpha = 1.0f
            activity.toggleBottomControllers()
            activity.binding.myDrawView.isTextMode(false)
            activity.binding.myDrawView.setAllDisable(false)
            activity.binding.scrollview.setEnableCanvasAfterScroll(true)
        }
    }

    override fun onDone(addTextProperties: AddTextProperties, textEditorDialogFragment: TextEditorDialogFragment) {
        (sticker as TextSticker).updateTextProperties(addTextProperties!!)
        activity.binding.stickerView.invalidate()
    }
}
