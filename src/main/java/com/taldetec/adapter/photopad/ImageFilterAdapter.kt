/*
 * Shows one preview thumbnail per filter, rendering each from a shared source bitmap with GPUImage
 * and caching the result on its FilterModel so later binds reuse it. Previews appear only after
 * setSourceImage, which stores the bitmap, clears every cached preview and rebinds all rows.
 * Tapping a rendered preview calls selectItem, which moves the highlight by rebinding the old and
 * new rows and hands the cached bitmap to the FilterBitmapListener.
 */
package com.taldetec.adapter.photopad

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldetec.databinding.ItemFilterPreviewBinding
import com.taldetec.model.FilterModel
import com.vk.module.util.selected
import com.vk.module.util.unSelected
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ImageFilterAdapter(
    val activity: Activity, private val filterList: ArrayList<FilterModel>, private val listener: FilterBitmapListener,
) : RecyclerView.Adapter<ImageFilterAdapter.ViewHolder>() {

    /**
     * Index of the highlighted row; starting at 0 highlights the first row, which shows the
     * unfiltered source.
     */
    private var selectedPos = 0
    /**
     * Set while the selected row is bound, so selectItem knows which row to clear; it matches
     * selectedPos once that row has been rebound.
     */
    private var prevSelectedPos = 0
    /**
     * Rows bound before setSourceImage fail the isInitialized check below, so they show no preview
     * and get no click listener.
     */
    private lateinit var sourceImage: Bitmap

    override fun getItemCount(): Int = filterList.size

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val filterModel = filterList[position]

        // The scope uses the Main dispatcher, so the launch body, including the GPUImage
        // rendering, runs on the main thread.
        val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + Job()) }
        ioScope.launch {
            // A cached preview is shown as is, with no new rendering; the click listener is
            // attached only once a bitmap exists.
            filterModel.filteredBitmap?.let {
                holder.binding.filteredImageView.setImageBitmap(it)
                holder.binding.filteredImageView.setOnClickListener {
                    selectItem(filterModel, position)
                }

            } ?: run {
                // Nothing cached yet: build the preview from the source image, if one was set
                if (this@ImageFilterAdapter::sourceImage.isInitialized) {
                    var filteredImage: Bitmap? = null
                    // Row 0 is the original: the source bitmap itself is shown and cached, with no
                    // filter applied.
                    if (position == 0) {

                        holder.binding.filteredImageView.setImageBitmap(sourceImage)
                        filteredImage = sourceImage

                    } else {
                        val gpuImage = GPUImage(activity)
                        gpuImage.setImage(sourceImage)
                        gpuImage.setFilter(filterModel.gpuFilter)
                        // Renders the source through this row's filter into a new bitmap.
                        filteredImage = gpuImage.bitmapWithFilterApplied

                        holder.binding.filteredImageView.setImageBitmap(filteredImage)
                    }
                    // Caching here lets rebinds caused by selection changes skip rendering.
                    filterModel.filteredBitmap = filteredImage
                    holder.binding.filteredImageView.setOnClickListener {
                        selectItem(filterModel, position)
                    }

                }
            }
        }

        holder.binding.txtFilterName.visibility = View.VISIBLE
        holder.binding.txtFilterName.text = filterModel.filterName
        holder.binding.txtFilterName.isSelected = true

        // Highlight state is set on every bind because holders are recycled and may carry another
        // row's state.
        if (selectedPos == position) {
            prevSelectedPos = position
            holder.binding.selectorView.isSelected = true
            holder.binding.txtFilterName.selected()
        } else {
            holder.binding.selectorView.isSelected = false
            holder.binding.txtFilterName.unSelected()

        }
        holder.binding.selectorView.invalidate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFilterPreviewBinding.inflate(LayoutInflater.from(activity)))

    /**
     * Taps on the already selected row do nothing. Example: row 0 selected, row 3 tapped:
     * selectedPos becomes 3, rows 3 and 0 rebind, and binding row 3 sets prevSelectedPos to 3.
     */
    fun selectItem(filterModel: FilterModel, newSelectedPosition: Int) {
        if (prevSelectedPos != newSelectedPosition) {
            selectedPos = newSelectedPosition
            notifyItemChanged(newSelectedPosition)
            notifyItemChanged(prevSelectedPos)
            listener.onSelectFilter(filterModel.filteredBitmap)
        }
    }

    /**
     * Clearing every cached preview makes each row render again from the new image when it is next
     * bound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSourceImage(sourceImage: Bitmap) {
        this.sourceImage = sourceImage

        filterList.forEach {
            it.filteredBitmap = null
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemFilterPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface FilterBitmapListener {
        fun onSelectFilter(bitmap: Bitmap?)
    }
}
