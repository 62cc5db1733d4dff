/*
 * Shows saved past drawings as thumbnails, with delete, share and open actions on each row.
 * Deletion asks for confirmation in a single-button dialog on KDHomeActivity, then calls its
 * delete. Only on success is the model removed from both the adapter's list and the application's
 * kdPastDrawingModelBox, which keeps the two in step. The companion holds static entry points for
 * delete, share and open, each taking the adapter as an argument. Delete needs the activity to be
 * a KDHomeActivity and open needs a BaseActivity; any other activity type fails the cast with
 * ClassCastException.
 */
package com.taldetec.adapter.KidsDesk

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.CachePolicy

import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.activity.kidsDesk.KDHomeActivity
import com.taldetec.activity.kidsDesk.KidsDeskActivity
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.KdItemPastDrawingBinding
import com.taldetec.model.KDPastDrawingModel

import java.io.File

import up.asdf.qwer.PastDrawingsClickListener

class KDPastDrawingsAdapter(
    val activity: Activity,
    val list: ArrayList<KDPastDrawingModel>
) : RecyclerView.Adapter<KDPastDrawingsAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: KdItemPastDrawingBinding = KdItemPastDrawingBinding.bind(view)
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(activity).inflate(R.layout.kd_item_past_drawing, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // Memory caching is off, so each bind decodes uriOrPath again, and a file rewritten at the
        // same path shows its new content instead of a cached bitmap.
        holder.binding.ivImage.load(item.uriOrPath) {
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
        }

        // The holder is captured so the later removal notifies the holder's position at the time
        // the delete succeeds.
        holder.binding.btnDelete.setOnClickListener { confirmDeleteDrawing(item, this, holder, it) }
        holder.binding.btnShare.setOnClickListener(PastDrawingsClickListener(item, this))
        holder.binding.root.setOnClickListener(PastDrawingsClickListener(this, item))
    }

    /**
     * uriOrPath is wrapped in a File, so the delete flow treats it as a filesystem path.
     */
    private fun deleteDrawing(item: KDPastDrawingModel, holder: ViewHolder) {
    val file = File(item.uriOrPath)
    // getUriForFile throws IllegalArgumentException when the file lies outside the paths
    // configured for this authority, and that ends the method before the dialog is shown.
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
    (activity as KDHomeActivity).commonDialog(
        title = activity.getString(R.string.delete_file_title),
        message = activity.getString(R.string.delete_file_message),
        negativeBtnText = "",
        positiveBtn = activity.getString(R.string.txt_yes),
        listener = object : BaseActivity.CommonDialogClickInterface {
            override fun onClickDialogBtn(
                view: View,
                dialog: AlertDialog,
                binding: CommonDialogBinding
            ) {
                // The dialog closes before deletion starts, and the list and box change only
                // inside onDeleteSuccess.
                dialog.dismiss()
                (activity as KDHomeActivity).delete(item.uriOrPath, object: BaseActivity.DeleteListener{
                    override fun onDeleteSuccess() {
                        // The item is removed from the list before notifyItemRemoved so that
                        // getItemCount is already one lower, matching the notified removal.
                        list.remove(item)
                        (activity.application as TaldeTec).kdPastDrawingModelBox.remove(
                            item
                        )
                        notifyItemRemoved(holder.absoluteAdapterPosition)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.txt_delete_successfully),
                            Toast.LENGTH_SHORT
                        ).show()

                        // The broadcast is sent only when the final drawing goes; for example,
                        // deleting two drawings in turn broadcasts after the second only.
                        if (list.isEmpty()) {
                            // last drawing removed
                            LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(Intent("com.elvanex.ekaemin.plusplusbortzi.drawing.allKdDrawingDelete"))
                        }
                    }
                })
            }

            override fun onDialogDismiss() {}
        },
        isSingleButton = true
    )
    }

    companion object {
        @JvmStatic
        fun confirmDeleteDrawing(model: KDPastDrawingModel, adapter: KDPastDrawingsAdapter, holder: ViewHolder, view: View) =
            adapter.deleteDrawing(model, holder)

        @JvmStatic
        fun shareDrawing(adapter: KDPastDrawingsAdapter, item: KDPastDrawingModel, view: View) {
            val activity = adapter.activity
            val file = File(item.uriOrPath)
            // The authority packageName + ".provider" must match a FileProvider declared for the
            // app, or the call throws before any intent is built.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_STREAM, uri
            )
            intent.putExtra(
                Intent.EXTRA_TEXT, "Hey, have a look at my art! I drew this using an amazing app https://play.google.com/store/apps/details?id=" + activity.packageName + "\nPlease try it out!"
            )
            intent.setType("image/*")
            // createChooser always shows the picker with this title instead of opening a default
            // app.
            activity.startActivity(Intent.createChooser(intent, "Share Image Using"))

        }

        /**
         * The stored path is passed under the same imageUrl key that KDSketchItemAdapter uses,
         * plus isFromPastDrawing set to true.
         */
        @JvmStatic
        fun openPastDrawing(adapter: KDPastDrawingsAdapter, item: KDPastDrawingModel, view: View) {
            (adapter.activity as BaseActivity).openActivity(
                Intent(adapter.activity, KidsDeskActivity::class.java)
                    .putExtra("imageUrl", item.uriOrPath)
                    .putExtra("isFromPastDrawing", true), false
            )
        }
    }

}
