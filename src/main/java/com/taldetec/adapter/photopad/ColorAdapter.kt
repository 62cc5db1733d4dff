/*
 * Shows a row of colour choices. Each hex string becomes a tinted swatch, and the entry "0"
 * becomes a button that opens a colour picker dialog. Selection is tracked by position:
 * selectedPos marks the highlighted swatch, and prevSelectedPos is set during binding to the row
 * that last drew the highlight. A change of selection notifies both rows, so the old border clears
 * and the new one appears. Each choice, from a swatch or from the picker, is reported as an int
 * colour through ColorSelectionListener.
 */
package com.taldetec.adapter.photopad

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.databinding.ItemPdColorBinding
import com.vk.module.colorpicker.ColorPickerDialog
import com.vk.module.colorpicker.ColorPickerDialogListener

class ColorAdapter(
    private val activity: Activity,
    private val colorList: ArrayList<String>, val listener: ColorSelectionListener
) : RecyclerView.Adapter<ColorAdapter.ViewHolder>() {

    interface ColorSelectionListener {
        fun onColorSelected(color: Int)
    }

    /**
     * Starts at 1, so the swatch at index 1 is highlighted at first, matching selectedColor.
     */
    var selectedPos = 1

    var prevSelectedPos = -1
    /**
     * The list needs at least two entries, and entry 1 must be a string Color.parseColor accepts;
     * otherwise the constructor throws IllegalArgumentException or IndexOutOfBoundsException.
     */
    private var selectedColor = Color.parseColor(colorList[1])

    inner class ViewHolder(val binding: ItemPdColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val model = colorList[position]

        // "0" is the marker for the picker button, so it is never passed to parseColor.
        if (model == "0") {
            holder.binding.btnColorPicker.visibility = View.VISIBLE
            holder.binding.ivColor.visibility = View.GONE

            /*---------open color picker-----------*/
            holder.binding.btnColorPicker.setOnClickListener { onColorPickerClick(this, it) }
        } else {
            holder.binding.btnColorPicker.visibility = View.GONE
            holder.binding.ivColor.visibility = View.VISIBLE
            holder.binding.ivColor.setColorFilter(Color.parseColor(model), PorterDuff.Mode.SRC_IN)

            holder.binding.ivColor.setOnClickListener { onColorClick(this, position, model, it) }

            // Binding the highlighted row records it as prevSelectedPos, so the next change knows
            // which row to clear.
            if (selectedPos == position) {
                prevSelectedPos = position
                holder.binding.ivColor.borderColor =
                    ContextCompat.getColor(activity, R.color.colorAccent)
            } else {
                holder.binding.ivColor.borderColor = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPdColorBinding.inflate(LayoutInflater.from(activity)))
    }

    /**
     * This only sets the picker's starting colour; it does not change which swatch is highlighted.
     */
    fun setSelectedColor(selectedColor: Int) {
        this.selectedColor = selectedColor
    }

    companion object {
        @JvmStatic
        fun onColorPickerClick(adapter: ColorAdapter, view: View) = adapter.openColorPicker()

        // A swatch tap; ColorFrameClickListener's colour branch calls it too.
        @JvmStatic
        fun onColorClick(adapter: ColorAdapter, position: Int, model: String, view: View) {
            // For example, with selectedPos 1, a tap on position 4 sets selectedPos to 4 and
            // notifies rows 4 and 1. Row 4 rebinds with the accent border and becomes
            // prevSelectedPos, and row 1 rebinds with border 0. Tapping the already selected
            // swatch does nothing.
            if (adapter.selectedPos != position) {
                adapter.selectedPos = position

                adapter.notifyItemChanged(adapter.selectedPos)
                adapter.notifyItemChanged(adapter.prevSelectedPos)
                adapter.listener.onColorSelected(Color.parseColor(model))
            }
        }
    }

    private fun openColorPicker() {
        if ((activity as FragmentActivity?) != null) {
            val colorPickerDialog = ColorPickerDialog
                .newBuilder()
                .setColor(if (selectedColor == 0) Color.BLACK else selectedColor)
                .setDialogType(0)
                .setShowAlphaSlider(false).setAllowPresets(false)
                .setDialogTitle(R.string.cpv_default_title)
                .setSelectedButtonText(R.string.okay)
                .setUnSelectedButtonText(R.string.txt_cancel)
                .create()

            colorPickerDialog.setColorPickerDialogListener(object :
                ColorPickerDialogListener {
                override fun onColorSelected(dialogId: Int, color: Int) {
                    // Position 0 becomes the selection. When index 0 holds the "0" entry, it binds
                    // as the button with no border, so a highlighted swatch such as row 3 rebinds
                    // with border 0 and no swatch stays highlighted.
                    selectedPos = 0
                    notifyItemChanged(selectedPos)
                    notifyItemChanged(prevSelectedPos)
                    listener.onColorSelected(color)
                }

                override fun onDialogDismissed(dialogId: Int) {
                }
            })
            colorPickerDialog.show(
                (activity as FragmentActivity).supportFragmentManager,
                "color-picker-dialog"
            )
        }
    }

}
