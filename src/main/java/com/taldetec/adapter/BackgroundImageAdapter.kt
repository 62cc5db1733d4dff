/*
 * Shows background-image thumbnails in a grid or list and outlines the selected one. Each row
 * loads its thumbnail through the application's shared Coil loader. A tap goes through
 * handleItemClick to selectBackground, which only reports the choice to the listener. The selected
 * outline changes only when some caller calls setSelected, which rewrites every item's flag and
 * rebinds all rows.
 */
package com.taldetec.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.databinding.RowBackgroundImageBinding
import com.taldetec.listener.SelectBackgroundImageListener
import com.taldetec.model.BackgroundImageList

class BackgroundImageAdapter(
    private val context: Activity,
    private val list: ArrayList<BackgroundImageList>,
    private val listener: SelectBackgroundImageListener
) :
    RecyclerView.Adapter<BackgroundImageAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The thumbnail is queued on the loader from the TaldeTec application, so the context must be
     * an activity of that application. The image is clipped to 8-pixel rounded corners.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (context.application as TaldeTec).imageLoader.enqueue(
            ImageRequest.Builder(holder.binding.ivBgImage.context)
                .data(list[position].imageThumb)
                .target(holder.binding.ivBgImage)
                .transformations(
                    RoundedCornersTransformation(
                        8f, 8f, 8f,
                        8f
                    )
                )
                .build()
        )
        // Both branches set the stroke because holders are recycled: without the else branch, a
        // reused holder would keep the accent outline of an earlier selected item.
        if (list[position].selected) {
            holder.binding.cvCardView.strokeColor = ContextCompat.getColor(context,R.color.colorAccent)
        }
        else {
            holder.binding.cvCardView.strokeColor = ContextCompat.getColor(context,R.color.colorBlack)
        }
        holder.binding.cvCardView.invalidate()
        // The tap captures the position from bind time. A row that moves without being rebound
        // would report its old index.
        holder.binding.ivBgImage.setOnClickListener { handleItemClick(this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_background_image,parent,false))
    }

    /**
     * Marks as selected only the items that are equal to selectedItem and clears the flag on all
     * others. If selectedItem is not in the list, every item ends up unselected. It then rebinds
     * every row.
     */
    fun setSelected(selectedItem: BackgroundImageList) {
        for (item in list) {
            item.selected = item == selectedItem
        }
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: RowBackgroundImageBinding = RowBackgroundImageBinding.bind(view)
    }

    /**
     * Passes the full image and the item to the listener without changing any selection flag. The
     * highlight changes only when setSelected is called.
     */
    private fun selectBackground(position: Int) {
    listener.onBackgroundImageSelect(list[position].image, list[position])
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: BackgroundImageAdapter, position: Int, view: View) = adapter.selectBackground(position)
    }

}
