/*
 * Lists saved drawings as thumbnails loaded with Coil from each model's uriOrPath. Tapping a
 * thumbnail opens PhotoPadActivity on that file, and the more button opens a popup offering share
 * or delete. Delete asks for confirmation through the host PDHomeActivity's dialog and then
 * deletes the file. On success it removes the model from both the adapter list and the
 * application's pdPastDrawingModelBox, refreshes the list, and sends a local broadcast once the
 * list is empty. Share wraps the file in a FileProvider content URI for a chooser, and the casts
 * require the host to be a PDHomeActivity for delete and a BaseActivity for opening.
 */
package com.taldetec.adapter.photopad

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
import com.taldetec.activity.photopad.PDHomeActivity
import com.taldetec.activity.photopad.PhotoPadActivity
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.PdItemPastCreatedImageBinding
import com.taldetec.model.PDPastDrawingModel
import java.io.File

import up.asdf.qwer.MultiListener

class PDPastDrawingsAdapter(
    val activity: Activity,
    val list: ArrayList<PDPastDrawingModel>,
) :
    RecyclerView.Adapter<PDPastDrawingsAdapter.ViewHolder>() {

    /**
     * Companion members take the adapter as an argument and may reach its private openPastDrawing.
     */
    companion object {
        @JvmStatic
        fun openDrawing(adapter: PDPastDrawingsAdapter, model: PDPastDrawingModel, view: View) = adapter.openPastDrawing(model)

        @JvmStatic
        fun onMoreButtonClick(adapter: PDPastDrawingsAdapter, holder: ViewHolder, model: PDPastDrawingModel, view: View) {
            // The popup is anchored to the row's more button.
            adapter.showPopupForFileList(model, PopupMenu(adapter.activity, holder.binding.btnMore))
        }

        @JvmStatic
        fun onPopupItemSelected(adapter: PDPastDrawingsAdapter, model: PDPastDrawingModel, it: MenuItem): Boolean {
            val activity = adapter.activity
            when (it.itemId) {
                // Deleting goes through a single-button confirmation dialog labelled yes; nothing
                // is removed until that button is pressed.
                R.id.menu_delete -> {
                    (activity as PDHomeActivity).commonDialog(
                        activity.getString(R.string.delete_file_title),
                        activity.getString(R.string.delete_file_message),
                        "",
                        activity.getString(R.string.txt_yes),
                        object : BaseActivity.CommonDialogClickInterface {
                            override fun onClickDialogBtn(
                                view: View,
                                dialog: AlertDialog,
                                binding: CommonDialogBinding
                            ) {
                                // The dialog closes before the delete starts; only the success
                                // callback is handled here, so a failed delete leaves the list
                                // unchanged.
                                dialog.dismiss()
                                (activity as PDHomeActivity).delete(
                                    model.uriOrPath,
                                    object : BaseActivity.DeleteListener {
                                        override fun onDeleteSuccess() {
                                            // The model leaves both the in-memory list and the
                                            // persisted box, keeping the two in step.
                                            adapter.list.remove(model)
                                            (activity.application as TaldeTec).pdPastDrawingModelBox.remove(
                                                model
                                            )
                                            adapter.notifyDataSetChanged()
                                            Toast.makeText(
                                                activity,
                                                activity.getString(R.string.txt_delete_successfully),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                            // Sent only after the last drawing is removed, through
                                            // LocalBroadcastManager, so it stays inside the app
                                            // process.
                                            if (adapter.list.isEmpty()) {
                                                LocalBroadcastManager.getInstance((activity as PDHomeActivity).applicationContext)
                                                    .sendBroadcast(
                                                        Intent("com.elvanex.ekaemin.plusplusbortzi.drawing.allPdDrawingDelete")
                                                    )
                                            }
                                        }
                                    })

                            }

                            // Dismissing the dialog needs no action.
                            override fun onDialogDismiss() {

                            }
                        }, isSingleButton = true
                    )

                }

                R.id.menu_share -> {
                    val newFile = File(model.uriOrPath)
                    // uriOrPath must be a plain file path here; the authority must match a
                    // provider declared for the app, and getUriForFile throws
                    // IllegalArgumentException for a file outside that provider's configured
                    // paths.
                    val photoURI = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".provider",
                        newFile
                    )
                    val sharingIntent = Intent()
                    sharingIntent.action = Intent.ACTION_SEND
                    // The content URI goes in EXTRA_STREAM, and a text message promoting the app
                    // goes alongside it.
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey, have a look at my art! I drew this using an amazing app https://play.google.com/store/apps/details?id=" + activity.packageName + "\nPlease try it out!"
                    )
                    sharingIntent.type = "image/*"
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share Image Using"))
                }
            }
            return false
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val model = list[i]
        // With memory caching off, every bind reads the image again instead of taking it from
        // Coil's memory cache; with crossfade off, recycled rows switch images without animation.
        holder.binding.imgView.load(model.uriOrPath) {
            crossfade(false)
            memoryCachePolicy(CachePolicy.DISABLED)

        }
        // Same popup path as the companion's onMoreButtonClick.
        holder.binding.btnMore.setOnClickListener {
            showPopupForFileList(model, PopupMenu(activity, holder.binding.btnMore))
        }

        holder.binding.imgView.setOnClickListener { openDrawing(this, model, it) }
    }

    /**
     * Inflating against the parent with attachToRoot false gives the row the parent's layout
     * params without adding it yet.
     */
    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.pd_item_past_created_image,
                view,
                false
            )
        )
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = PdItemPastCreatedImageBinding.bind(view)
    }

    /**
     * A fresh menu is inflated into each new PopupMenu; item clicks go to a MultiListener built
     * from this adapter and the model.
     */
    fun showPopupForFileList(model: PDPastDrawingModel, menu: PopupMenu) {
        activity.menuInflater.inflate(R.menu.share_or_delete_menu, menu.menu)
        menu.setOnMenuItemClickListener(MultiListener(this, model, 16))
        menu.show()
    }

    /**
     * Passes the drawing's path under imageUrl and sets isFromPastDrawing to true for
     * PhotoPadActivity.
     */
    private fun openPastDrawing(model: PDPastDrawingModel) {
    (activity as BaseActivity).openActivity(
        Intent(activity, PhotoPadActivity::class.java).putExtra(
            "imageUrl",
            model.uriOrPath
        ).putExtra("isFromPastDrawing", true),
        false
    )
    }

}
