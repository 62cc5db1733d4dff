/*
 * Lists saved past drawings in a RecyclerView, one image per row. Tapping an image reopens that
 * drawing, and the more button pops up a share or delete menu. onBindViewHolder loads each row's
 * image from its stored path and wires both clicks. The static companion helpers take the adapter
 * and model as arguments, so the handlers can reach the adapter's activity and list. Sharing wraps
 * the file in a FileProvider content URI. Deleting asks for confirmation, has the host activity
 * delete the file, then removes the model from the adapter list and from the application's box
 * before the list is rebound.
 */
package com.taldetec.adapter.doodleDesk

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.CachePolicy
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.activity.doodleDesk.DDHomeActivity
import com.taldetec.activity.doodleDesk.DoodleDeskActivity
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.DdItemPastCreatedImageBinding
import com.taldetec.model.DDPastDrawingModel
import java.io.File

import up.asdf.qwer.MultiListener

/**
 * The list is shared and changed in place when a drawing is deleted. The activity must be a
 * DDHomeActivity for deleting and a BaseActivity for opening a drawing; otherwise those casts
 * throw ClassCastException.
 */
class DDPastDrawingsAdapter(
    val activity: Activity,
    val list: ArrayList<DDPastDrawingModel>
) :
    RecyclerView.Adapter<DDPastDrawingsAdapter.ViewHolder>() {

    companion object {
        @JvmStatic
        fun onImageClick(adapter: DDPastDrawingsAdapter, model: DDPastDrawingModel, view: View) = adapter.openPastDrawing(model)

        @JvmStatic
        fun onMoreButtonClick(adapter: DDPastDrawingsAdapter, holder: ViewHolder, model: DDPastDrawingModel, view: View) {
            // Each call builds a new PopupMenu anchored to this row's more button, so the menu
            // opens beside the row that was tapped.
            adapter.showPopupForFileList(model, PopupMenu(adapter.activity, holder.binding.btnMore))
        }

        @JvmStatic
        fun onPopupMenuItemSelected(adapter: DDPastDrawingsAdapter, model: DDPastDrawingModel, item: MenuItem): Boolean {
            val activity = adapter.activity
            when (item.itemId) {

                R.id.menu_share -> {
                    val f = File(model.uriOrPath)
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider the app declares. getUriForFile throws IllegalArgumentException
                    // if it does not match or if the path lies outside the provider's configured
                    // roots.
                    val contentUri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".provider",
                        f
                    )
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(Intent.EXTRA_STREAM, contentUri)
                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey, have a look at my art! I drew this using an amazing app " +
                                "https://play.google.com/store/apps/details?id=" + activity.packageName +
                                "\nPlease try it out!"
                    )
                    // The generic image MIME type lets any app that accepts images appear in the
                    // chooser.
                    share.type = "image/*"
                    activity.startActivity(Intent.createChooser(share, "Share Image Using"))
                }

                R.id.menu_delete -> {
                    (activity as DDHomeActivity).commonDialog(
                        activity.getString(R.string.delete_file_title),
                        activity.getString(R.string.delete_file_message),
                        "",
                        activity.getString(R.string.txt_yes),
                        object : BaseActivity.CommonDialogClickInterface {
                            override fun onDialogDismiss() {

                            }

                            override fun onClickDialogBtn(
                                view: View,
                                dialog: AlertDialog,
                                binding: CommonDialogBinding
                            ) {
                                // The confirmation dialog is closed before deletion starts, so it
                                // does not stay on screen while the file is removed.
                                dialog.dismiss()
                                (activity as DDHomeActivity).delete(
                                    model.uriOrPath,
                                    object : BaseActivity.DeleteListener {
                                        // This runs only after the host reports the file deleted.
                                        // remove(model) drops the first entry equal to the model,
                                        // from the adapter list and from the stored box.
                                        override fun onDeleteSuccess() {
                                            adapter.list.remove(model)

                                            ((activity as DDHomeActivity)
                                                .application as TaldeTec)
                                                .ddPastDrawingModelBox.remove(model)

                                            // The removed row's index is not looked up, so the
                                            // whole list is rebound.
                                            adapter.notifyDataSetChanged()

                                            Toast.makeText(
                                                activity,
                                                activity.getString(R.string.txt_delete_successfully),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()

                                            // Let the home screen know that no past drawings are left
                                            if (adapter.list.isEmpty()) {
                                                LocalBroadcastManager.getInstance((activity as DDHomeActivity).applicationContext)
                                                    .sendBroadcast(Intent("com.elvanex.ekaemin.plusplusbortzi.drawing.allDdDrawingDelete"))
                                            }
                                        }
                                    })
                            }
                        }, false,
                        true
                    )
                }
            }
            // Returning false reports the menu click as not consumed, whichever branch ran.
            return false
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: DdItemPastCreatedImageBinding = DdItemPastCreatedImageBinding.bind(view)
       }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]

        // With the memory cache disabled, each bind decodes the image from its path instead of
        // reusing a bitmap kept in memory. With crossfade off, the image appears without a fade.
        holder.binding.imgView.load(model.uriOrPath) {
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
        }

        holder.binding.btnMore.setOnClickListener {
            showPopupForFileList(model, PopupMenu(activity, holder.binding.btnMore))
        }

        // Routed through the static helper, which opens the drawing through openPastDrawing.
        holder.binding.imgView.setOnClickListener { onImageClick(this, model, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false, so the row takes its layout params from the RecyclerView, which
        // attaches the row itself.
        return ViewHolder(
            LayoutInflater.from(activity)
                .inflate(
                    R.layout.dd_item_past_created_image,
                    parent,
                    false
                )
        )
    }

    private fun showPopupForFileList(model: DDPastDrawingModel, menu: PopupMenu) {
        val menuInflater = activity.menuInflater
        // The menu is inflated into a freshly created PopupMenu each time, so its entries are
        // never added twice.
        menuInflater.inflate(R.menu.share_or_delete_menu, menu.menu)

        // The listener is built from this adapter, the row's model and a fixed integer, and it
        // receives the popup's item clicks.
        menu.setOnMenuItemClickListener(MultiListener(this, model, 18))
        menu.show()
    }

    /**
     * Opens the drawing editor with the file path and a flag marking it as a past drawing, passing
     * false as openActivity's second argument.
     */
    private fun openPastDrawing(model: DDPastDrawingModel) {

    (activity as BaseActivity).openActivity(
        Intent(activity, DoodleDeskActivity::class.java)
            .putExtra("imageUrl", model.uriOrPath)
            .putExtra("isFromPastDrawing", true), false
    )
    }

}
