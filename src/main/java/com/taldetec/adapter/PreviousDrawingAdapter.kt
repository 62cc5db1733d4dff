/*
 * Shows saved drawings in a RecyclerView in one of three modes chosen by the constructor flags: a
 * bottom-sheet list of every file, a draft grid capped at three rows, or a tile grid whose first
 * cell is a new-drawing tile followed by at most two files. getItemCount and getItemViewType must
 * agree on that layout. onBindViewHolder turns adapter positions into list indexes before wiring
 * click listeners that take the adapter, the index and a 0 or 1 flag. The companion functions
 * handle selection, the new-canvas tile and the share/delete popup, and a delete updates both the
 * list and the application's pastDrawingModelBox.
 */
package com.taldetec.adapter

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
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.CachePolicy

import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.activity.BaseActivity
import com.taldetec.activity.canvas.CreateCanvasActivity
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.ItemBottomsheetPastCreatedImageBinding
import com.taldetec.databinding.ItemNewDrawingBinding
import com.taldetec.databinding.ItemPastCreatedImageBinding
import com.taldetec.listener.PastDrawingDeleteSuccessListener
import com.taldetec.listener.SelectedPastDrawingListener
import com.taldetec.model.PastDrawingModel

import java.io.File
import java.util.ArrayList

import up.asdf.qwer.MultiListener
import up.asdf.qwer.PreviousDrawingClickListener
import up.asdf.qwer.PreviousDrawingHolderClickListener

class PreviousDrawingAdapter(
    val activity: Activity,
    private var allFiles: ArrayList<PastDrawingModel>?,
    private val listener: SelectedPastDrawingListener,
    private val forBottomSheet: Boolean = true,
    private val forDraft: Boolean = false,
    private val deleteListener: PastDrawingDeleteSuccessListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than 0 or 1 gets the bottom-sheet holder.
     */
    private var VIEW_TYPE_NEW_DRAWING = 0
    private val VIEW_TYPE_PAST_DRAWING = 1
    private val VIEW_TYPE_PAST_DRAWING_BOTTOMSHEET = 2

    /**
     * In bottom-sheet mode every file is shown, a plain draft grid stops at three, and tile mode
     * adds one for the new-drawing tile and caps the total at three. For example, in tile mode
     * five files give 3 (the tile plus files 0 and 1), one file gives 2, and a null or empty list
     * still gives 1 for the tile alone.
     */
    override fun getItemCount(): Int {
        return if (forBottomSheet || forDraft) {
            if (allFiles == null || allFiles!!.size == 0) {
                 0
            }
            else if (forDraft) {
                // With forBottomSheet also set, drafts are not capped, so ten drafts give 10 here
                // but 3 in a plain draft grid.
                if (forBottomSheet || allFiles!!.size <= 3) allFiles!!.size else 3
            }
            else {
                allFiles!!.size
            }
        }
        else {
            if (allFiles == null || allFiles!!.size == 0) {
                1
            }
            else if (allFiles!!.size + 1 <= 3){
                 allFiles!!.size + 1
            }
            else {
                3
            }
        }
    }

    /**
     * Dispatch is on the holder's class rather than the view type code, so each holder kind keeps
     * its own index rule; the trailing flag passed to the click listeners is 0 for bottom-sheet
     * rows and 1 for grid rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when {
            holder is PastCreatedItemBottomSheetViewHolder -> {
                allFiles?.let { files ->
                    val fileReference = files[i].uriOrPath
                    holder.binding.imgView.load(fileReference) {
                        // Skipping the memory cache makes every bind read the file again, so a
                        // drawing rewritten at the same path is not shown from an in-memory copy.
                        memoryCachePolicy(CachePolicy.DISABLED)
                        crossfade(false)
                    }
                    holder.binding.imgView.setOnClickListener(PreviousDrawingClickListener(this, i, 0))
                    holder.binding.btnMore.setOnClickListener(PreviousDrawingHolderClickListener(this, holder, i, 0))
                }
            }
            holder is PastCreatedItemViewHolder -> {
                // outside drafts, position 0 holds the new-drawing tile
                val index = if (!forDraft) {
                    // In tile mode, position 2 becomes index 1, the second file.
                    i - 1
                }
                else {
                    i
                }
                    allFiles?.let { files ->
                        val fileReference = files[index].uriOrPath
                        holder.binding.imgView.load(fileReference) {
                            memoryCachePolicy(CachePolicy.DISABLED)
                            crossfade(false)
                        }
                        holder.binding.imgView.setOnClickListener(PreviousDrawingClickListener(this, index, 1))
                        holder.binding.btnMore.setOnClickListener(PreviousDrawingHolderClickListener(this, holder, index, 1))
                    }
            }
            holder is NewDrawViewHolder -> {
                // The handler casts the activity to CreateCanvasActivity to open its bottom sheet,
                // so this tile only works inside that activity.
                holder.binding.btnNewCanvas.setOnClickListener { onAddCanvasClicked(this, it) }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // i is the code from getItemViewType; the else branch covers
        // VIEW_TYPE_PAST_DRAWING_BOTTOMSHEET.
        return when (i) {
            VIEW_TYPE_PAST_DRAWING -> PastCreatedItemViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.item_past_created_image, viewGroup, false
                    )
            )
            VIEW_TYPE_NEW_DRAWING -> NewDrawViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.item_new_drawing, viewGroup, false
                    )
            )
            else -> PastCreatedItemBottomSheetViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.item_bottomsheet_past_created_image, viewGroup, false
                    )
            )

        }
    }

    /**
     * Replaces the backing list and refreshes every row, since the row count may change and a null
     * list still leaves the new-drawing tile in tile mode.
     */
    fun updatePrefList(listNotes: ArrayList<PastDrawingModel>?) {
        allFiles = listNotes
        // The count and, in tile mode, every file row's position depend on the list, so all rows
        // are redrawn.
        notifyDataSetChanged()
    }

    /**
     * forBottomSheet is checked first, so a bottom-sheet draft list still gets bottom-sheet rows;
     * only tile mode, with neither flag set, has a new-drawing cell, and it is always at position
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            forBottomSheet -> VIEW_TYPE_PAST_DRAWING_BOTTOMSHEET
            forDraft -> VIEW_TYPE_PAST_DRAWING
            position == 0  -> VIEW_TYPE_NEW_DRAWING
            else -> VIEW_TYPE_PAST_DRAWING
        }
    }

    inner class NewDrawViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemNewDrawingBinding.bind(view)
    }

    inner class PastCreatedItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPastCreatedImageBinding.bind(view)
    }

    inner class PastCreatedItemBottomSheetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemBottomsheetPastCreatedImageBinding.bind(view)
    }

    /**
     * The menu is inflated into the popup already anchored on the row's more button, and the
     * listener gets this adapter and the row's model.
     */
    private fun showPopupForFileList(model: PastDrawingModel, menus: PopupMenu) {
        activity.menuInflater.inflate(R.menu.share_or_delete_menu, menus.menu)
        menus.setOnMenuItemClickListener(MultiListener(this, model, 17))
        menus.show()
    }

    companion object {
        @JvmStatic
        fun onPopupMenuItemSelected(adapter: PreviousDrawingAdapter, model: PastDrawingModel, item: MenuItem): Boolean {
            val activity = adapter.activity
            when (item.itemId) {
                R.id.menu_share -> {
                    // The file is shared as a content URI from the FileProvider whose authority is
                    // the package name plus ".provider"; getUriForFile throws if no such provider
                    // covers this path.
                    val image = File(model.uriOrPath)
                    val bmpUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", image)
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                    shareIntent.putExtra(Intent.EXTRA_TEXT,"Hey, have a look at my art! I drew this using an amazing app https://play.google.com/store/apps/details?id=${activity.packageName}\nPlease try it out!")
                    shareIntent.type = "image/*"
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Image Using"))
                }
                // Deletion is first confirmed in a single-button dialog whose title and message
                // depend on forDraft, which is why the negative text is empty.
                R.id.menu_delete -> {
                    (activity as CreateCanvasActivity).commonDialog(
                        title = if (!adapter.forDraft) activity.getString(R.string.delete_file_title) else activity.getString(R.string.delete_draft_title),
                        message = if (!adapter.forDraft) activity.getString(R.string.delete_file_message) else activity.getString(R.string.delete_draft_message),
                        negativeBtnText = "",
                        positiveBtn = activity.getString(R.string.txt_yes),
                        object : BaseActivity.CommonDialogClickInterface {
                            override fun onClickDialogBtn(view: View, alertDialog: AlertDialog, binding: CommonDialogBinding) {
                                // The dialog closes before the delete starts; the list and store
                                // change only inside onDeleteSuccess.
                                alertDialog.dismiss()
                                (activity as CreateCanvasActivity).delete(model.uriOrPath, object : BaseActivity.DeleteListener {
                                    override fun onDeleteSuccess() {
                                        // The model leaves both the adapter list and the
                                        // application's pastDrawingModelBox, and all rows are
                                        // redrawn because positions shift. The listener then gets
                                        // the remaining count, for example 4 after deleting one of
                                        // 5; if the list is null, no count is sent.
                                        adapter.allFiles?.remove(model)
                                        (((activity as CreateCanvasActivity).application) as TaldeTec).pastDrawingModelBox.remove(model)
                                        adapter.notifyDataSetChanged()
                                        Toast.makeText(activity, activity.getString(R.string.txt_delete_successfully), Toast.LENGTH_SHORT).show()
                                        adapter.allFiles?.let { array ->
                                            adapter.deleteListener.onArrayListItemChanged(array.size)
                                        }
                                    }
                                })
                            }

                            override fun onDialogDismiss() {

                            }
                        }, isSingleButton = true
                    )

                }
            }
            return false
        }

        @JvmStatic
        fun onAddCanvasClicked(adapter: PreviousDrawingAdapter, view: View) {
            (adapter.activity as CreateCanvasActivity).showBottomSheet()
        }

        // The bottom-sheet row's image.
        @JvmStatic
        fun onPastDrawingSelected(adapter: PreviousDrawingAdapter, i: Int, view: View) {
            // i must already be a list index, not an adapter position, and the list must be
            // non-null.
            val model = adapter.allFiles!![i]
            adapter.listener.onSelectPastDrawing(model)
        }

        // The grid row's image.
        @JvmStatic
        fun onItemClicked(adapter: PreviousDrawingAdapter, index: Int, view: View) =
            onPastDrawingSelected(adapter, index, view)

        @JvmStatic
        fun onBottomSheetMoreClicked(adapter: PreviousDrawingAdapter, holder: RecyclerView.ViewHolder, i: Int, view: View) {
            // The cast requires the bottom-sheet holder here, and onItemMoreClicked requires the
            // grid holder; each popup anchors on its own row's more button.
            val popup = PopupMenu(adapter.activity, (holder as PastCreatedItemBottomSheetViewHolder).binding.btnMore)
            adapter.showPopupForFileList(adapter.allFiles!![i], popup)
        }

        @JvmStatic
        fun onItemMoreClicked(adapter: PreviousDrawingAdapter, holder: RecyclerView.ViewHolder, index: Int, view: View) {
            val popup = PopupMenu(adapter.activity, (holder as PastCreatedItemViewHolder).binding.btnMore)
            adapter.showPopupForFileList(adapter.allFiles!![index], popup)
        }
    }
}
