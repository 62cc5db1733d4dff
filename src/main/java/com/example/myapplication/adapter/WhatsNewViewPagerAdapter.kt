/*
 * Turns a nullable list of Item into swipeable pages: each page inflates ItemViewpagerBinding and
 * fills its title, description and header image from the item at its position. A null list gives
 * zero pages, and a null entry leaves both texts empty while the image load gets a null source.
 */
package com.example.myapplication.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.databinding.ItemViewpagerBinding
import com.taldetec.model.Item

/**
 * One What's New page per item: its header image, title and subtitle.
 */
class WhatsNewViewPagerAdapter(
    private val activity: Activity,
    private val items: List<Item?>?
) : RecyclerView.Adapter<WhatsNewViewPagerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemViewpagerBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position)
        holder.binding.title.text = item?.title
        holder.binding.description.text = item?.subTitle
        // The image goes through the application's shared ImageLoader, so its cache is reused
        // across pages; the cast throws ClassCastException if the activity's application is not
        // TaldeTec.
        holder.binding.image.load(item?.headerImage, (activity.application as TaldeTec).imageLoader)
    }

    class ViewHolder(val binding: ItemViewpagerBinding) : RecyclerView.ViewHolder(binding.root)
}
