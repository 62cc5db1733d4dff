/*
 * Receives a broadcast naming a sticker asset, decodes that image from the activity's "stickers"
 * assets folder and adds it to the sticker canvas as a drawable sticker.
 */
package com.taldetec.activity.photopad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.vk.module.sticker.DrawableSticker

class AddStickerReceiver(
    private val photoPadActivity: PhotoPadActivity
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            // Broadcasts with any other action are ignored.
            if (it.action == "com.elvanex.ekaemin.plusplusbortzi.drawing.addStickerAction") {
                // If the "sticker" extra is missing, bitmap stays null and a sticker is still
                // built and added from it; the asset stream is closed by use after decoding.
                val bitmap = it.getStringExtra("sticker")?.let { sticker ->
                    photoPadActivity.assets.open("stickers/$sticker")
                        .use { inputStream -> BitmapFactory.decodeStream(inputStream) }
                }
                val drawableSticker = DrawableSticker(
                    BitmapDrawable(photoPadActivity.resources, bitmap),
                    photoPadActivity.activity, true
                )
                drawableSticker.setRulerSticker(false)
                photoPadActivity.binding.stickerView.addSticker(drawableSticker, false)
            }
        }
    }
}
