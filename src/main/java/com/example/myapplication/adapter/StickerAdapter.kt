/*
 * Shows sticker images from the app's assets in a RecyclerView and, when one is tapped, broadcasts
 * its file name to the rest of the app. Each bind decodes the named file under the stickers asset
 * folder into a bitmap and restyles the filter-preview item layout for a sticker. A tap goes
 * through the companion helper to sendSticker, which puts the name in a "sticker" extra on a local
 * broadcast. Only receivers registered with LocalBroadcastManager for the same action string get
 * the name.
 */
package com.example.myapplication.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.databinding.ItemFilterPreviewBinding

/**
 * stickerList holds file names relative to the stickers asset folder; the adapter keeps the
 * caller's list reference and reads it by position, so the owner must call a notify method after
 * changing it.
 */
class StickerAdapter(
    private val activity: Activity,
    private val stickerList: ArrayList<String>
) :
    RecyclerView.Adapter<StickerAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return stickerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stickerName = stickerList[position]

        // The item layout has a caption view, and stickers are shown without it.
        holder.binding.txtFilterName.visibility = View.GONE

        // The name is captured on each bind, so a recycled holder always sends the name of the
        // item it currently shows.
        holder.itemView.setOnClickListener { handleStickerClick(stickerName, this, it) }

        // The cast assumes the card's parent is a RelativeLayout and throws ClassCastException
        // otherwise; one dimension sets both the card margin and the image padding so they match,
        // and reassigning layoutParams makes the card lay out again.
        val layoutParams = holder.binding.cardFilter.layoutParams as RelativeLayout.LayoutParams
        val padding = activity.resources.getDimension(R.dimen._5sdp).toInt()
        layoutParams.setMargins(padding, padding, padding, padding)
        holder.binding.cardFilter.layoutParams = layoutParams
        holder.binding.filteredImageView.setPadding(padding, padding, padding, padding)
        holder.binding.filteredImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        holder.binding.filteredImageView.background =
            ContextCompat.getDrawable(activity, R.drawable.bg_round_corner_slg_border).apply {
                this?.setTintList(ContextCompat.getColorStateList(activity, R.color.slight_light_gray_2))
            }

        // use closes the stream even if decoding throws; a missing asset makes open throw
        // IOException, and a file that cannot be decoded makes decodeStream return null, which
        // leaves the image empty.
        val bitmap = activity.assets.open("stickers/$stickerName").use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
        holder.binding.filteredImageView.setImageBitmap(bitmap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFilterPreviewBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemFilterPreviewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The action string and the "sticker" extra key are what a receiver must match exactly to get
     * the name.
     */
    private fun sendSticker(stickerName: String) {
    val intent = Intent("com.elvanex.ekaemin.plusplusbortzi.drawing.addStickerAction")
    intent.putExtra("sticker", stickerName)
    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    companion object {
        /**
         * JvmStatic exposes this as a true static method, and it reaches the private sendSticker
         * through the adapter reference it is given.
         */
        @JvmStatic
        fun handleStickerClick(stickerName: String, adapter: StickerAdapter, view: View) = adapter.sendSticker(stickerName)
    }

}
