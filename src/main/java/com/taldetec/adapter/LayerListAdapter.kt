/*
 * Backs a drag-and-drop layer list in which each row is a CanvasAndStickerModel pairing a
 * DrawerView canvas with a StickerView. Each row shows a bitmap thumbnail, a lock badge, a
 * show/hide toggle and a selection highlight. Adding and removing layers updates both
 * paintModelList and the adapter's own item store through addItem, insertItem and removeItem.
 * Selection and removal are reported through LayerSelectionListener. The selectedPos value picks
 * the row that setLayerHide and setLayerLock act on.
 */
package com.taldetec.adapter

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.taldetec.activity.canvas.CanvasActivity
import com.taldetec.cutom_view.DrawerView
import com.taldetec.databinding.RowLayerBinding
import com.taldetec.listener.LayerSelectionListener
import com.taldetec.model.CanvasAndStickerModel
import com.otaliastudios.zoom.ZoomLayout
import com.vk.module.sticker.StickerView

class LayerListAdapter(
    private val activity: Activity,
    val paintModelList: ArrayList<CanvasAndStickerModel>,
    val layerSelectionListener: LayerSelectionListener,
) :
    DragDropSwipeAdapter<CanvasAndStickerModel, LayerListAdapter.ViewHolder>(paintModelList) {
    companion object {
        @JvmStatic
        fun onShowHideClicked(
            paintModel: CanvasAndStickerModel,
            holder: ViewHolder,
            adapter: LayerListAdapter,
            view: View
        ) {
            // Showing a layer restores its own layerOpacity and re-enables drawing. Hiding it sets
            // the alpha of both views to zero, so the layer stays in the stack but is invisible
            // and takes no input.
            if (paintModel.isLayerHidden) {
                paintModel.drawerView.setLayerHidden(false)
                paintModel.drawerView.setAllDisable(false)
                paintModel.isLayerHidden = false
                paintModel.drawerView.alpha = paintModel.layerOpacity
                paintModel.stickerView.alpha = paintModel.layerOpacity
                holder.binding.btnShowHideLayer.setImageDrawable(
                    ContextCompat.getDrawable(
                        adapter.activity,
                        R.drawable.ic_eye_show
                    )
                )
            } else {
                paintModel.drawerView.setLayerHidden(true)
                paintModel.drawerView.setAllDisable(true)
                paintModel.isLayerHidden = true
                paintModel.drawerView.alpha = 0.0f
                paintModel.stickerView.alpha = 0.0f
                holder.binding.btnShowHideLayer.setImageDrawable(
                    ContextCompat.getDrawable(
                        adapter.activity,
                        R.drawable.ic_eye_hide
                    )
                )
            }
        }
    }

    /**
     * This can be changed only through setSelectedPos. The layer methods below index
     * paintModelList with it, so it must stay within the list's bounds.
     */
    var selectedPos: Int = 0
        private set
    /**
     * This stays at -1 until the selected row is first bound. onBindViewHolder sets it, and a
     * row's click listener compares against it.
     */
    private var prevSelectedPos = -1

    /**
     * An i of -1 appends the layer, and any other value inserts it at index i. The starting size
     * comes from the container's current width and height, which are zero if it has not been laid
     * out yet.
     */
    fun addNewItemInStack(i: Int = -1, drawContainer: ZoomLayout): CanvasAndStickerModel {
        val drawView = DrawerView(activity, null)
        drawView.addValue()
        drawView.id = View.generateViewId()
        drawView.setStartingWidth(drawContainer.width)
        drawView.setStartingHeight(drawContainer.height)
        val stickerView = StickerView(activity)
        stickerView.forSketch = true
        stickerView.id = View.generateViewId()
        // The activity must be a CanvasActivity, or this cast throws a ClassCastException.
        stickerView.setOnStickerOperationListener(activity as CanvasActivity)
        val paintModel = CanvasAndStickerModel(drawView, stickerView)
        if (i == -1) {
            paintModelList.add(paintModel)
            addItem(paintModel)
        } else {
            paintModelList.add(i, paintModel)
            insertItem(i, paintModel)
        }
        return paintModel
    }

    fun deleteItemInStack(pos: Int, drawContainer: ZoomLayout, stickerView: StickerView) {
        // The listener is told before removal, so paintModelList[pos] is still the layer being
        // removed.
        layerSelectionListener.onLayerRemoved(pos, paintModelList[pos])
        removeItem(pos)
    }

    private fun removeAllItem(size: Int) {
        // Items are removed from the last index down so that lower indices stay valid. For
        // example, a size of 3 removes indices 2, 1 and then 0.
        for (i in size - 1 downTo 0) removeItem(i)
    }

    fun clearList(drawContainer: ZoomLayout) {
        removeAllItem(paintModelList.size)
        paintModelList.clear()
        // A fresh layer is appended and selected with isFromUser set to true. This means clearing
        // never leaves the list without a layer.
        setSelectedPos(0, addNewItemInStack(drawContainer = drawContainer), true)
    }

    inner class ViewHolder(view: View) : DragDropSwipeAdapter.ViewHolder(view) {
        val binding = RowLayerBinding.bind(view)
        fun addClickListener(paintModel: CanvasAndStickerModel, pos: Int) {
            binding.cvCard.setOnClickListener {
                // A tap on the row that is already selected goes to onSelectedLayerClicked. A tap
                // on any other row selects it instead.
                if (prevSelectedPos == pos) {
                    layerSelectionListener.onSelectedLayerClicked(
                        binding,
                        paintModel,
                        pos
                    )
                } else {
                    setSelectedPos(pos, paintModel)
                }
            }
        }
    }

    override fun getViewHolder(itemView: View) = ViewHolder(itemView)
    override fun getViewToTouchToStartDraggingItem(
        item: CanvasAndStickerModel,
        holder: ViewHolder,
        position: Int
    ): View {
        return holder.binding.cvCard
    }

    override fun onBindViewHolder(item: CanvasAndStickerModel, holder: ViewHolder, pos: Int) {
        // This returns before indexing when the list is empty.
        if (paintModelList.size == 0) return
        // The thumbnail prefers alterBitmap and falls back to the canvas bitmap when alterBitmap
        // is null.
        holder.binding.ivBgImage.setImageBitmap(
            paintModelList[pos].alterBitmap ?: paintModelList[pos].drawerView.bitmap
        )
        holder.binding.btnShowHideLayer.setOnClickListener {
            onShowHideClicked(
                item,
                holder,
                this,
                it
            )
        }
        holder.addClickListener(item, pos)
        if (item.isLayerLocked) {
            holder.binding.ivLock.visibility = View.VISIBLE
        } else {
            holder.binding.ivLock.visibility = View.GONE
        }
        // Binding also reapplies the alpha of the canvas and sticker views. This is how
        // setLayerHide's flag change reaches the views on the next rebind.
        if (item.isLayerHidden) {
            item.drawerView.alpha = 0.0f
            item.stickerView.alpha = 0.0f
            holder.binding.btnShowHideLayer.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_eye_hide
                )
            )
        } else {
            item.drawerView.alpha = item.layerOpacity
            item.stickerView.alpha = item.layerOpacity
            holder.binding.btnShowHideLayer.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_eye_show
                )
            )
        }
        // The selected row records its position in prevSelectedPos as it is bound, so a later tap
        // on it counts as a repeat click.
        if (selectedPos == pos) {
            prevSelectedPos = pos
            holder.binding.selector.isSelected = true
        } else {
            holder.binding.selector.isSelected = false
        }
        holder.binding.selector.invalidate()
    }

    fun performDelete(pos: Int, paintModel: CanvasAndStickerModel) {
        // The last remaining layer is never removed, and a toast is shown instead.
        if (paintModelList.size > 1) {
            layerSelectionListener.onLayerRemoved(pos, paintModel)
            removeItem(pos)
            notifyDataSetChanged()
        } else {
            Toast.makeText(activity, "last layer cannot be removed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun setLayerHide(hidden: Boolean) {
        // This acts on the selected layer. The visible change comes from the full rebind that
        // follows.
        paintModelList[selectedPos].isLayerHidden = hidden
        notifyDataSetChanged()
    }

    fun setLayerLock(lock: Boolean) {
        paintModelList[selectedPos].isLayerLocked = lock
        notifyDataSetChanged()
    }

    /**
     * The listener is notified before every row is rebound, and the rebind moves the selection
     * highlight to pos.
     */
    fun setSelectedPos(pos: Int, paintModel: CanvasAndStickerModel, isFromUser: Boolean = false) {
        selectedPos = pos
        layerSelectionListener.onLayerSelected(
            paintModel,
            isFromUser,
            pos
        )
        notifyDataSetChanged()
    }

    fun updateItem() {
        notifyDataSetChanged()
    }
}
