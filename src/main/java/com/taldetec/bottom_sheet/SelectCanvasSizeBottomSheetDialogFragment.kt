/*
 * Fills a bottom sheet either with canvas-size options or with saved drawings of one DrawingType,
 * chosen by the arguments set in newInstance. onCreateDialog makes expandSheet open the sheet
 * fully on show, and onCreateView inflates the binding. In drawings mode, onViewCreated sorts the
 * host's files, filters them by type and builds PreviousDrawingAdapter before showPastDrawingList
 * installs a grid. The host can later push a fresh file list through onResume(allFiles), which
 * filters again and hands the result to the same adapter. The size list, the file list and both
 * listeners all live in CreateCanvasActivity and are read through getters on each access.
 */
package com.taldetec.bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldetec.activity.canvas.CreateCanvasActivity
import com.taldetec.adapter.PreviousDrawingAdapter
import com.taldetec.adapter.SelectedSizeAdapter
import com.taldetec.databinding.BottomSheetSelectCanvasSizeBinding
import com.taldetec.listener.SelectedPastDrawingListener
import com.taldetec.listener.SelectedSizeListener
import com.taldetec.model.DrawingType
import com.taldetec.model.PastDrawingModel
import com.taldetec.model.SelectedSizeList
import kotlin.comparisons.compareValues

/**
 * One sheet serves two modes. When forPastDrawings is true, it lists saved drawings whose type
 * matches pastDrawingType. Otherwise it lists canvas sizes from selectedSizeImageList. allFiles
 * can be replaced later through onResume. The mode comes from the arguments and the rest from the
 * CreateCanvasActivity it is attached to, so the fragment manager can rebuild the sheet when the
 * screen is recreated.
 */
class SelectCanvasSizeBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Each getter here goes through requireActivity on every call, so all of them throw when the
     * sheet is detached.
     */
    private val hostActivity get() = requireActivity() as CreateCanvasActivity
    private val selectedSizeListener: SelectedSizeListener get() = hostActivity
    private val selectedPastDrawingListener: SelectedPastDrawingListener get() = hostActivity
    private val selectedSizeImageList: ArrayList<SelectedSizeList> get() = hostActivity.selectedSizeImageList
    /**
     * Assigning this property replaces the host's allFilesFromStorage; the fragment keeps no copy
     * of its own.
     */
    private var allFiles: ArrayList<PastDrawingModel>
        get() = hostActivity.allFilesFromStorage
        set(value) { hostActivity.allFilesFromStorage = value }
    private val forPastDrawings get() = requireArguments().getBoolean("forPastDrawings")
    /**
     * The type travels by name, so valueOf rebuilds it; a missing key throws at the !! and an
     * unknown name throws IllegalArgumentException.
     */
    private val pastDrawingType get() = DrawingType.valueOf(requireArguments().getString("pastDrawingType")!!)

    private lateinit var binding: BottomSheetSelectCanvasSizeBinding
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var previousDrawingAdapter: PreviousDrawingAdapter

    companion object {
        @JvmStatic
        fun newInstance(forPastDrawings: Boolean, pastDrawingType: DrawingType) = SelectCanvasSizeBottomSheetDialogFragment().apply {
            arguments = bundleOf("forPastDrawings" to forPastDrawings, "pastDrawingType" to pastDrawingType.name)
        }

        @JvmStatic
        fun onCancelClick(sheet: SelectCanvasSizeBottomSheetDialogFragment, view: View) {
            sheet.dismiss()
        }

        @JvmStatic fun expandSheet(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    /**
     * In canvas-size mode the rows come straight from the host's selectedSizeImageList, and taps
     * go to the host as SelectedSizeListener.
     */
    private fun showCanvasSizeList() {

        layoutManager = LinearLayoutManager(requireActivity())
        binding.rvBackgroundListImage.layoutManager = layoutManager
        binding.rvBackgroundListImage.adapter = SelectedSizeAdapter(requireActivity(), selectedSizeImageList, selectedSizeListener)
    }

    private fun showPastDrawingList() {
        val islandscapeMode = activity?.resources?.getBoolean(R.bool.abc_config_actionMenuItemAllCaps)
        // A null flag counts as false and gives two columns.
        if (islandscapeMode == true) {
            layoutManager = GridLayoutManager(requireActivity(), 3)
        } else {
            layoutManager = GridLayoutManager(requireActivity(), 2)
        }
        binding.rvBackgroundListImage.layoutManager = layoutManager
        // previousDrawingAdapter must already be built, as onViewCreated does just before calling
        // this; otherwise the lateinit read throws.
        binding.rvBackgroundListImage.adapter = previousDrawingAdapter

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface -> expandSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_or_delete_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetSelectCanvasSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Each handled item only shows a short toast, and every call still falls through to super,
        // so the return value is whatever the base class gives.
        when (item.itemId) {
            R.id.menu_delete -> {
                Toast.makeText(activity, "delete", Toast.LENGTH_SHORT).show()
            }
            R.id.menu_share ->{
                Toast.makeText(activity, "share", Toast.LENGTH_SHORT).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An overload that takes a list, not the lifecycle onResume. A non-null list replaces the
     * host's files and null keeps the current ones; either way the list is filtered again by
     * pastDrawingType without sorting. In canvas-size mode it does nothing, and in drawings mode
     * it must run after onViewCreated, since previousDrawingAdapter is lateinit.
     */
    fun onResume(allFiles: ArrayList<PastDrawingModel>?) {
        if (forPastDrawings) {
            allFiles?.let {
                this.allFiles = it
            }
            val selectedDrawingsList = ArrayList<PastDrawingModel>()
            // drawingType is compared with the enum's name, so for TYPE_GALLERY only entries whose
            // drawingType equals "TYPE_GALLERY" pass.
            this.allFiles.forEach { it ->
                if (it.drawingType == pastDrawingType.name) {
                    selectedDrawingsList.add(it)
                }
            }

            previousDrawingAdapter.updatePrefList(selectedDrawingsList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (forPastDrawings) {
            // TYPE_GALLERY gets the past-drawings title; every other type gets the drafts title.
            if (pastDrawingType == DrawingType.TYPE_GALLERY) binding.sheetTitle.text = requireActivity().getString(R.string.txt_past_drawings)
            else binding.sheetTitle.text = requireActivity().getString(R.string.txt_my_drafts)

            // Sorts in descending order, because rhs is compared before lhs. The sort works in
            // place on the host's allFilesFromStorage, so the host sees the new order too.
            // Lists of zero or one item are skipped.
            if (allFiles.size > 1) {
                // For example, paths ending in a.png and b.png come out as b.png then a.png; only
                // the text after the last slash is compared, so folder names play no part.
                allFiles.sortWith { lhs, rhs -> compareValues(rhs.uriOrPath.substringAfterLast("/"), lhs.uriOrPath.substringAfterLast("/")) }
            }

            // Matching items are copied into a new list, so the adapter gets its own list while
            // the host's allFiles keeps every type.
            val selectedDrawingsList = ArrayList<PastDrawingModel>()
            allFiles.forEach { it ->
                if (it.drawingType == pastDrawingType.name) {
                    selectedDrawingsList.add(it)
                }
            }

            // The adapter's bottom-sheet mode lists every drawing, where the home shows only the
            // first few. The fifth argument is true for every type except TYPE_GALLERY. hostActivity
            // throws ClassCastException unless the sheet is hosted by CreateCanvasActivity.
            previousDrawingAdapter = PreviousDrawingAdapter(requireActivity(), selectedDrawingsList, selectedPastDrawingListener, true, !(pastDrawingType == DrawingType.TYPE_GALLERY), hostActivity)

            showPastDrawingList()
        } else {
            // This branch never builds previousDrawingAdapter, so it stays uninitialised in
            // canvas-size mode.
            binding.sheetTitle.text = requireActivity().getString(R.string.txt_choose_format)
            showCanvasSizeList()
        }

        // Wired in both modes; the button only dismisses the sheet.
        binding.btnCancel.setOnClickListener { onCancelClick(this, it) }
    }


}
