/*
 * Reacts to the layer list. Selecting a layer makes its drawing and sticker views the activity's
 * current ones and disables and locks every other layer. It then reapplies the selected layer's
 * lock and hidden state, followed by the active color and tool, so they act on the new layer.
 * Tapping the layer that is already selected toggles the options tooltip, and removals are handed
 * to removeItemFromList.
 */
package com.taldetec.activity.canvas

import com.taldetec.databinding.RowLayerBinding
import com.taldetec.listener.LayerSelectionListener
import com.taldetec.model.CanvasAndStickerModel

internal class LayerSelectionHandler(private val activity: CanvasActivity) : LayerSelectionListener {

    override fun onLayerSelected(model: CanvasAndStickerModel, isFromUser: Boolean, pos: Int) {
        // Only a selection made by the user rebuilds the views in relativeLayout from the
        // adapter's list.
        if (isFromUser) activity.addCanvasAndStickerToRelativeLayout(activity.layerListAdapter.paintModelList, model)

        if (activity.tooltipLayerOptions != null) {
            activity.tooltipLayerOptions!!.dismiss()
            activity.tooltipLayerOptions = null
        }

        // Must be set before the loop, which finds the selected layer by comparing each drawerView
        // with myDrawView.
        activity.myDrawView = model.drawerView
        activity.stickerView = model.stickerView

        for (model1 in activity.canvasAndStickerList) {
            if (model1.drawerView == activity.myDrawView) {
                activity.myDrawView.setAllDisable(false)
                activity.stickerView.setLocked(false)
            } else {
                model1.drawerView.setAllDisable(true)
                // Lock and hidden flags are cleared on draw views that are not selected. The model
                // keeps its own flags, which are applied again below when that layer is selected.
                model1.drawerView.isLayerHidden = false
                model1.drawerView.isLayerLocked = false
                model1.stickerView.setLocked(true)
            }
        }

        // Locked or hidden layers stay disabled even while selected.
        if (model.isLayerLocked) {
            activity.myDrawView.isLayerLocked = true
            activity.myDrawView.setAllDisable(true)
            activity.stickerView.setLocked(true)
        }
        if (model.isLayerHidden) {
            activity.myDrawView.isLayerHidden = true
            activity.myDrawView.setAllDisable(true)
            activity.stickerView.setLocked(true)
        }

        // Color and tool settings are applied again here so that they target the newly assigned
        // myDrawView.
        activity.onSelectColor(activity.selectColor)

        if (activity.isBrushSelected) {
            activity.onBrushSelect(
                activity.imageDrawableId,
                activity.selectedBrushPos,
                activity.brushAdapter,
                activity.imageThumb,
                activity.isGlowBrushSelected,
                activity.isSecondGlowBrushSelected,
                activity.touchThreshold,
                activity.alpha
            )
        }

        if (activity.isShapeMode && activity.shapeType != "") activity.onShapeSelect(activity.shapeType)
        if (activity.isEraserMode) activity.onEraserSelect(activity.eraserWidthSize)
        // The ruler is turned off on every layer selection.
        if (activity.isRulerDisplay) activity.disableRuler()
    }

    override fun onSelectedLayerClicked(rb: RowLayerBinding, model: CanvasAndStickerModel, position: Int) {
        // Works as a toggle: a second tap closes the tooltip that is already open.
        if (activity.tooltipLayerOptions != null) {
            activity.tooltipLayerOptions!!.dismiss()
            activity.tooltipLayerOptions = null
        } else {
            activity.tooltipLayerOptions = activity.showLayerOptionsDialog(rb, model, position)
            if (activity.tooltipLayerOptions != null) activity.tooltipLayerOptions!!.show()
        }
    }

    override fun onLayerRemoved(position: Int, model: CanvasAndStickerModel) {
        activity.removeItemFromList(position, model)
    }
}
