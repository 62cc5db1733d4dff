/*
 * Shows one tappable brush image per KDBrushModel in the list and reports each tap to the
 * BrushSelectionListener passed in. Each row's click calls onBrushSelected with the tapped model,
 * either from the bound listener or through the static handleBrushClick.
 */
package com.taldetec.adapter.KidsDesk

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.databinding.KdItemBrushBinding
import com.taldetec.model.KDBrushModel

class KDBrushAdapter(
    private val activity: Activity,
    private val list: ArrayList<KDBrushModel>,
    private val brushSelectionListener: BrushSelectionListener
) : RecyclerView.Adapter<KDBrushAdapter.ViewHolder>() {

    companion object {
        @JvmStatic
        fun handleBrushClick(adapter: KDBrushAdapter, item: KDBrushModel, view: View) {
            adapter.brushSelectionListener.onBrushSelected(item)
        }
    }

    interface BrushSelectionListener {
        /**
         * Both calls in this adapter omit the flag, so every selection made here arrives with
         * isFromSelectPastDrawing = true.
         */
        fun onBrushSelected(brush: KDBrushModel, isFromSelectPastDrawing: Boolean = true)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: KdItemBrushBinding = KdItemBrushBinding.bind(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(activity).inflate(R.layout.kd_item_brush, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // brushImage is used as a drawable resource id; an id with no matching drawable makes
        // getDrawable throw Resources.NotFoundException.
        holder.binding.imgBrush.setImageDrawable(ContextCompat.getDrawable(activity, item.brushImage))
        holder.binding.imgBrush.setOnClickListener {
            brushSelectionListener.onBrushSelected(item)
        }
    }
}
