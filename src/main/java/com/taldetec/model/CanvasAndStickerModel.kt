/*
 * Pairs a DrawerView and StickerView as one layer with an optional Bitmap, unlocked, visible and
 * at opacity 1 by default.
 */
package com.taldetec.model

import android.graphics.Bitmap
import com.taldetec.cutom_view.DrawerView
import com.vk.module.sticker.StickerView

data class CanvasAndStickerModel(
    val drawerView: DrawerView,
    val stickerView: StickerView,
    var alterBitmap: Bitmap? = null,
    var isLayerLocked: Boolean = false,
    var isLayerHidden: Boolean = false,
    var layerOpacity: Float = 1f
)
