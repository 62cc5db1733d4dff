/*
 * Receives the text editor dialog's results for one sticker. Back turns text mode off on the draw
 * view. Done applies the new text properties to the sticker and redraws it.
 */
package com.taldetec.activity.canvas

import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment

import timber.log.Timber

class StickerTextEditorListener(
    private val sticker: Sticker,
    private val activity: CanvasActivity,
) : TextEditorDialogFragment.TextEditorListener {

    override fun onBackButton() {
        Timber.e("onBackButton call --- >>")
        activity.myDrawView.isTextMode(false)
    }

    override fun onDone(
        addTextProperties: AddTextProperties,
        editorDialogFragment: TextEditorDialogFragment,
    ) {
        (sticker as TextSticker).updateTextProperties(addTextProperties)
        // The contains check keeps a sticker that is edited again from being added to combinedList
        // twice.
        if (!activity.myDrawView.combinedList.contains(sticker)) {
            activity.myDrawView.combinedList.add(sticker)
        }
        activity.getUpdatedBitmap(sticker)
       activity.stickerView.invalidate()
        Timber.e("onDone call --- >> ")
    }
}
