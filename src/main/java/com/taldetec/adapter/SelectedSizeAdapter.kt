/*
 * Lists canvas size presets, either as the full list in a bottom sheet or as exactly three cards,
 * inflating a different row layout for each mode and picking the binding class from the same flag.
 * Each bind loads the thumbnail through the application's shared ImageLoader and wires a
 * SelectedSizeClickListener with the adapter, the item and a flag of 1 for bottom-sheet rows or 0
 * for cards. The companion click handlers hand only the item's ratio to the SelectedSizeListener.
 */
package com.taldetec.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import coil.request.ImageRequest

import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.google.android.material.imageview.ShapeableImageView
import com.taldetec.databinding.ItemBottomSheetSelectedSizeBinding
import com.taldetec.databinding.ItemCanvasSizeBinding
import com.taldetec.listener.SelectedSizeListener
import com.taldetec.model.SelectedSizeList

import up.asdf.qwer.SelectedSizeClickListener

class SelectedSizeAdapter(private val context: Activity, private val list: List<SelectedSizeList>, private val listener: SelectedSizeListener, private val forBottomSheet: Boolean = true) : RecyclerView.Adapter<SelectedSizeAdapter.ViewHolder>() {

    /**
     * Card mode always reports three rows, so the list must hold at least three presets there or
     * binding position 2 throws; any presets after the third are not shown.
     */
    override fun getItemCount(): Int {
        return if (forBottomSheet) {
            list.size
        }
        else {
            3
        }
    }

    override fun onBindViewHolder(holderViewHolder: ViewHolder, position: Int) {
        // Each row is matched on its binding's runtime type, which ViewHolder fixed from the same
        // forBottomSheet flag that onCreateViewHolder used.
        val item = list[position]
        when {
            holderViewHolder.binding is ItemBottomSheetSelectedSizeBinding -> {
                val imageView: AppCompatImageView = holderViewHolder.binding.iconImg
                val imageUrl = item.imageThumb
                val imageLoader = (context.application as TaldeTec).imageLoader
                val request = ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).build()
                // enqueue returns at once, and the loader sets the image on the target view when
                // the load completes.
                imageLoader.enqueue(request)
                holderViewHolder.binding.root.setOnClickListener(SelectedSizeClickListener(this, item, 1))
                holderViewHolder.binding.txtTitle.text = item.name
                holderViewHolder.binding.txtSize.text = item.size
            }
            holderViewHolder.binding is ItemCanvasSizeBinding -> {
                val imageView: ShapeableImageView = holderViewHolder.binding.iconImg
                val imageUrl = item.imageThumb
                val imageLoader = (context.application as TaldeTec).imageLoader
                val request = ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).build()
                imageLoader.enqueue(request)
                holderViewHolder.binding.root.setOnClickListener(SelectedSizeClickListener(this, item, 0))
                holderViewHolder.binding.sizeName.text = item.name
                holderViewHolder.binding.sizeDesc.text = item.size
                holderViewHolder.binding.sizeName.isSelected = true
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (forBottomSheet) {
            ViewHolder (
                LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_selected_size, parent, false), true)
        }
        else {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_canvas_size, parent, false), false)
        }
    }

    /**
     * isForBottomSheet decides which binding class bind() uses, so it must match the inflated
     * layout; onCreateViewHolder keeps them aligned by passing its own flag.
     */
    class ViewHolder(view: View, isForBottomSheet: Boolean) : RecyclerView.ViewHolder(view) {
        val binding: ViewBinding = if (isForBottomSheet) ItemBottomSheetSelectedSizeBinding.bind(view) else ItemCanvasSizeBinding.bind(view)
    }

    companion object {
        @JvmStatic
        fun onBottomSheetSizeClicked(adapter: SelectedSizeAdapter, item: SelectedSizeList, view: View) {
            // Both row kinds end here, so the listener receives only the ratio, never the name or
            // size text.
            adapter.listener.onSelectSize(item.ratio)
        }

        @JvmStatic
        fun onCanvasSizeClicked(adapter: SelectedSizeAdapter, item: SelectedSizeList, view: View) =
            onBottomSheetSizeClicked(adapter, item, view)
    }

}
