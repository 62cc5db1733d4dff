/*
 * Shows brushes grouped under title rows: view type 1 binds a title holder, and any other type
 * gets the image-card holder, though only type 2 is bound. Tapping a card fills in the dialog's
 * selector preview and passes that brush's settings and this adapter to SelectBrushListener. The
 * highlight moves only when updateList is called, which tracks the last selected index in prevPos.
 * giveDialogBinding must run before any tap.
 */
package com.taldetec.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest

import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.databinding.DialogBrushBinding
import com.taldetec.databinding.RowBrushImageBinding
import com.taldetec.listener.SelectBrushListener
import com.taldetec.model.BrushModel

class BrushTypeAdapter(private val context:Activity, private val list: List<BrushModel>, private val listener: SelectBrushListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: BrushTypeAdapter, position: Int, view: View) = adapter.selectBrush(position)
    }

    /**
     * Starts at 1, so index 1 is taken to be highlighted at first. The list therefore needs at
     * least two items before updateList runs.
     */
    private var prevPos = 1

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    /**
     * Set through giveDialogBinding. A tap before that call makes selectBrush throw
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogBinding: DialogBrushBinding

    fun giveDialogBinding(dialogBinding: DialogBrushBinding) {
        this.dialogBinding = dialogBinding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (list[position].viewType == 1) {
            (holder as ViewTextViewHolder).bind(position = position)
        } else if (list[position].viewType == 2) {
            val imgHolder = holder as ViewImageViewHolder
            imgHolder.bind(position)

            // The badge is loaded from a raw resource through the shared Coil loader. The GONE
            // branch hides a badge left over on a recycled holder.
            if (list[position].isShowNewTag) {
                imgHolder.binding.ivNewTag.visibility = View.VISIBLE
                (context.application as TaldeTec).imageLoader.enqueue(
                    ImageRequest.Builder(imgHolder.binding.ivNewTag.context)
                        .data(R.raw.new_tag_brush)
                        .target(imgHolder.binding.ivNewTag)
                        .build()
                )
            }
            else {
                imgHolder.binding.ivNewTag.visibility = View.GONE
            }

            // Icon tint and title color follow the item's isSelected flag, so the highlight shown
            // comes from the flags that updateList maintains.
            if (list[position].isSelected) {
                imgHolder.binding.ivBrushImage.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
                imgHolder.binding.brushTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            else {
                imgHolder.binding.ivBrushImage.setColorFilter(ContextCompat.getColor(context, R.color.slight_light_gray))
                imgHolder.binding.brushTitle.setTextColor(ContextCompat.getColor(context, R.color.slight_light_gray))
            }

            // The click captures the position from bind time, and handleItemClick routes it to
            // selectBrush.
            imgHolder.binding.cvCardView.setOnClickListener { handleItemClick(this, position, it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 1 gets an image holder, but onBindViewHolder binds only types 1
        // and 2.
        return if (viewType == 1) {
            ViewTextViewHolder(
                LayoutInflater.from(context).inflate(R.layout.row_brush_title, parent, false)
            )
        } else {
            ViewImageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.row_brush_image, parent, false)
            )
        }
    }


    inner class ViewTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var title:AppCompatTextView = view.findViewById(R.id.tvTitle)!!

        fun bind(position: Int) {
            val model = list[position]
            title.text = model.title
        }

    }

    inner class ViewImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = RowBrushImageBinding.bind(view)

        fun bind(position: Int) {
            binding.ivBrushImage.setImageResource(list[position].imageThumb)
            binding.brushTitle.text = list[position].title
            binding.brushTitle.isSelected = true
        }

    }

    /**
     * Moves the highlight from one row to another. For example, with prevPos 1 and
     * selectedPosition 4, list[1] is cleared, list[4] is set, rows 1 and 4 are rebound, and
     * prevPos becomes 4. Passing the current position does nothing.
     */
    fun updateList(selectedPosition:Int){
        if (prevPos != selectedPosition) {
            list[prevPos].isSelected = false
            list[selectedPosition].isSelected = true
            notifyItemChanged(prevPos)
            notifyItemChanged(selectedPosition)
            prevPos = selectedPosition
        }
    }


    private fun selectBrush(position: Int) {
        // The selector preview always takes the accent colors, whatever the row's own isSelected
        // flag is.
        dialogBinding.selectorView.ivBrushImage.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
        dialogBinding.selectorView.brushTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        dialogBinding.selectorView.brushTitle.text = list[position].title
        dialogBinding.selectorView.ivBrushImage.setImageResource(list[position].imageThumb)
        dialogBinding.selectorView.brushTitle.isSelected = true
        // The adapter passes itself along with the brush's image, thumbnail, glow flags, touch
        // threshold and alpha.
        listener.onBrushSelect(
            list[position].image,
            position,
            this,
            list[position].imageThumb,
            list[position].isGlowBrushSelected,
            list[position].isSecondGlowBrushSelected,
            list[position].touchThreshold,
            list[position].alpha
        )
    }

}
