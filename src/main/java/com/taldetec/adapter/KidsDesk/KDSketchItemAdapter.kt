/*
 * Fills a list of category items where an entry with an empty imageUrl shows a "new" button and
 * every other entry shows its thumbnail. Tapping the button opens a blank KidsDeskActivity.
 * Tapping a thumbnail opens KidsDeskActivity with that item's imageUrl. The static companion
 * functions forward clicks to the private start methods.
 */
package com.taldetec.adapter.KidsDesk

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.activity.kidsDesk.KidsDeskActivity
import com.taldetec.databinding.ItemCategoryItemBinding
import com.taldetec.model.CategoryItemModelItem
import com.taldetec.hasNullOrEmptyDrawable

class KDSketchItemAdapter(
    private val activity: FragmentActivity,
    private val list: ArrayList<CategoryItemModelItem>
) : RecyclerView.Adapter<KDSketchItemAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemCategoryItemBinding = ItemCategoryItemBinding.bind(view)
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(activity).inflate(R.layout.item_category_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Both branches set both views' visibility because recycled holders can swap between the
        // new-button kind and the thumbnail kind.
        if (item.imageUrl == "") {
            holder.binding.imgView.visibility = View.GONE
            holder.binding.btnNew.visibility = View.VISIBLE
            holder.binding.btnNew.setOnClickListener { openNewSketch(this, it) }
        } else {
            holder.binding.imgView.visibility = View.VISIBLE
            holder.binding.btnNew.visibility = View.GONE
            // Loading uses the application's shared imageLoader, so the activity's application
            // must be TaldeTec.
            holder.binding.imgView.load(item.imageUrl, (activity.application as TaldeTec).imageLoader) {
                crossfade(true)
                // Coil's size(300) requests a 300 by 300 pixel target, so thumbnails are decoded
                // downsampled.
                size(300)
            }
            // Passing the holder lets startSketch check the thumbnail's drawable at tap time.
            holder.binding.imgView.setOnClickListener { openSketchItem(holder, this, item, it) }
        }
    }



    /**
     * isToFinish = true is passed along with the blank editor launch.
     */
    private fun startBlankSketch() {
        (activity as BaseActivity).openActivity(
            KidsDeskActivity::class.java,
            isToFinish = true
        )
    }


    private fun startSketch(holder: ViewHolder, item: CategoryItemModelItem) {
        // The tap is ignored while hasNullOrEmptyDrawable holds for the thumbnail view.
        if (holder.binding.imgView.hasNullOrEmptyDrawable()) return
        // Any exception from the cast or the launch is printed and swallowed, so a failed tap just
        // does nothing.
        try {
            (activity as BaseActivity).openActivity(
                Intent(activity, KidsDeskActivity::class.java)
                    .putExtra("imageUrl", item.imageUrl), true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun openNewSketch(adapter: KDSketchItemAdapter, view: View) = adapter.startBlankSketch()

        @JvmStatic
        fun openSketchItem(holder: ViewHolder, adapter: KDSketchItemAdapter, item: CategoryItemModelItem, view: View) =
            adapter.startSketch(holder, item)
    }

}
