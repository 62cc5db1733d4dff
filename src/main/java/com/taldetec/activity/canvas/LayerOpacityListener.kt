/*
 * Maps seek bar progress to the opacity of one layer. It applies the value to both the drawing
 * view and the sticker view and stores it on the model.
 */
package com.taldetec.activity.canvas

import android.widget.SeekBar
import com.taldetec.model.CanvasAndStickerModel
import timber.log.Timber

internal class LayerOpacityListener(private val item: CanvasAndStickerModel) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // While the layer is hidden, moving the bar changes nothing and the change is not kept.
        if (!item.isLayerHidden) {
            // Progress 0 gives 0.01 rather than 0, and progress 50 gives 0.51.
            val alpha = progress.toFloat() / 100F + 0.01f
            Timber.tag("PSB").d("onProgressChanged: " + alpha)
            item.drawerView.alpha = alpha
            item.stickerView.alpha = alpha
            item.layerOpacity = alpha
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {}
    override fun onStopTrackingTouch(bar: SeekBar) {}
}
