/*
 * Confirms a layer deletion by passing the captured position and item to the layer adapter's
 * performDelete; the index of the clicked button is not used.
 */
package com.taldetec.activity.canvas

import android.content.DialogInterface
import com.taldetec.model.CanvasAndStickerModel

internal class LayerDeleteListener(
    private val activity: CanvasActivity, private val position: Int, private val item: CanvasAndStickerModel
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.layerListAdapter.performDelete(position, item)
    }
}
