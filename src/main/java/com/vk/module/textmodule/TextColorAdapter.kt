/*
 * A RecyclerView adapter that shows a row of color or texture swatches built from a list of
 * TextItem entries, and, unless forTextureAdapter is set, puts a color-picker button in adapter
 * position 0 ahead of them. In that mode each list index is one less than its adapter position,
 * and item counting, view typing, binding and click handling all apply that offset. The shared
 * selectedPos field holds the list index of the highlighted swatch. Swatch clicks and
 * setSelectedPos change it and then redraw every row. The picker button opens a ColorPickerDialog,
 * whose chosen color goes to the listener.
 */
package com.vk.module.textmodule

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.vk.module.colorpicker.ColorPickerDialog
import com.vk.module.colorpicker.ColorPickerDialogListener
import com.vk.module.sticker.R

/**
 * Adapter for the text color list.
 * Unless used as a texture adapter, position 0 shows a button that opens a color picker dialog.
 *
 * @param mTextItems The list of items to be displayed.
 * @param mContext The context in which the adapter is being used.
 */
class TextColorAdapter(
    private val mContext: Context,
    private val mTextItems: ArrayList<TextUtils.TextItem>,
    private val onClickTextItemListener: OnClickTextItem?,
    private val forTextureAdapter: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A list index, not an adapter position; -1 means no swatch is highlighted.
     */
    private var selectedPos = -1
    private var VIEW_TYPE_NEW_DRAWING = 0
    private val VIEW_TYPE_PAST_DRAWING = 1


    override fun getItemCount(): Int {
        // The picker button takes one extra row, so five items give six rows.
        return if (forTextureAdapter) mTextItems.size else mTextItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (forTextureAdapter) {
            VIEW_TYPE_PAST_DRAWING
        } else {
            // Only the first row becomes the picker button; every other row is a swatch.
            if (position == 0) {
                VIEW_TYPE_NEW_DRAWING
            } else {
                VIEW_TYPE_PAST_DRAWING
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, positionOri: Int) {
        var position = positionOri
        // Turns the adapter position into a list index, so adapter position 3 binds item 2.
        // Position 0 becomes -1, but that row is the button holder and never reads the list.
        if (forTextureAdapter.not()) position--
        if (holder is TextViewHolder) {
            val textItem = mTextItems[position]
            // A drawable wins over the color string. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (textItem.hasDrawable()) {
                holder.icon.setImageDrawable(textItem.drawable)
            } else {
                holder.icon.setColorFilter(Color.parseColor(textItem.color))
            }
            // Compares list indexes, so the highlight follows setSelectedPos values directly.
            holder.color.isSelected = selectedPos == position
            holder.color.invalidate()
            holder.color.isSelected
        }else if (holder is TextViewHolderColor) {
            holder.layout.setOnClickListener { onColorButtonClick() }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type picks the layout: item_color for swatches and item_def_color for the
        // picker button.
        if (viewType == VIEW_TYPE_PAST_DRAWING) {
            return TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_color, parent, false))
        }else{
            return TextViewHolderColor(LayoutInflater.from(mContext).inflate(R.layout.item_def_color, parent, false))
        }

    }

    /**
     * Holder for the picker button; only its layout receives a click listener, set during binding.
     */
    inner class TextViewHolderColor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: CardView = itemView.findViewById(R.id.layout)!!
        private val icon: ShapeableImageView = itemView.findViewById(R.id.icon)!!
        private val color: View = itemView.findViewById(R.id.color)!!
    }
    /**
     * ViewHolder for a color item.
     *
     * @param itemView The view associated with the viewholder.
     */
    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val layout: CardView = itemView.findViewById(R.id.layout)!!
        val icon: ShapeableImageView = itemView.findViewById(R.id.icon)!!
        val color: View = itemView.findViewById(R.id.color)!!

        /**
         * Setup the onClickListener for the item view.
         */
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * When the item is clicked, set the selected position and notify the listener.
         *
         * @param v The view that was clicked.
         */
        override fun onClick(v: View) {
            // With no listener, clicks leave the selection unchanged.
            if (onClickTextItemListener != null) {
                selectedPos = if (forTextureAdapter) {
                    absoluteAdapterPosition
                } else {
                    // When the holder has no position, absoluteAdapterPosition is -1, which gives
                    // -2 here, and the check below skips it.
                    absoluteAdapterPosition - 1
                }
                if (selectedPos >= 0) {
                    onClickTextItemListener.onClickText(mTextItems[selectedPos], selectedPos)
                    // Rebinds all rows so the old swatch loses its highlight and the new one gains
                    // it.
                    notifyDataSetChanged()
                }
            }
        }
    }

    internal fun onColorButtonClick() {
        // The dialog is shown through supportFragmentManager, so mContext must be a
        // FragmentActivity; otherwise the cast throws ClassCastException.
        if (mContext as FragmentActivity != null) {
            val colorPickerDialog = ColorPickerDialog.newBuilder()
                .setDialogType(0)
                .setShowAlphaSlider(false)
                .setAllowPresets(false)
                .setDialogTitle(R.string.cpv_default_title)
                .setSelectedButtonText(R.string.okay)
                .setUnSelectedButtonText(R.string.txt_cancel)
                .create()
            colorPickerDialog.setColorPickerDialogListener(object : ColorPickerDialogListener {
                override fun onColorSelected(dialogId: Int, color: Int) {
                    // The picked color goes only to the listener; selectedPos is left unchanged.
                    onClickTextItemListener?.onColorPickFromDialog(color)
                }
                override fun onDialogDismissed(dialogId: Int) {

                }
            })
            colorPickerDialog.show((mContext as FragmentActivity).supportFragmentManager, "color-picker-dialog")
        }
    }

    /**
     * Expects a list index, matching the value handed to onClickText, not an adapter position.
     */
    fun setSelectedPos(aSelectedPos: Int) {
        selectedPos = aSelectedPos
        notifyDataSetChanged()
    }

    // Define the listener interface

    interface OnClickTextItem {
        fun onClickText(textItem: TextUtils.TextItem, pos: Int)
        fun onColorPickFromDialog(color: Int)
    }

    companion object {
        /**
         * Gives Java callers a static entry point; the view argument is ignored.
         */
        @JvmStatic
        fun onColorButtonClick(adapter: TextColorAdapter, view: View) = adapter.onColorButtonClick()
    }
}
