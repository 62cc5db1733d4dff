/*
 * Shows a language picker in a bottom sheet that opens fully expanded. onCreateDialog hooks
 * expandSheet to the dialog's show event. onCreateView inflates the shared binding, and
 * onViewCreated sets the title and attaches the lazily built LanguageAdapter. Picking a language
 * dismisses the sheet. When the host is a BaseActivity, the choice is also stored under
 * KEY_Selected_Language before changeLocale is called; other hosts only see the sheet close.
 */
package com.taldetec.bottom_sheet

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldetec.KEY_Selected_Language
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.LanguageAdapter
import com.taldetec.databinding.BottomSheetSelectCanvasSizeBinding
import com.taldetec.model.LanguageModel
import com.taldetec.setupLanguageList

/**
 * Reuses the canvas-size sheet layout to show a language list. The sheet uses the activity it is
 * attached to to read strings, build the list and save the choice. It takes no constructor
 * argument, so the fragment manager can rebuild it when the screen is recreated.
 */
class ChangeLanguageBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved on every read rather than stored; requireActivity throws IllegalStateException
     * whenever the sheet is not attached to an activity.
     */
    val hostActivity: Activity get() = requireActivity()

    companion object {
        @JvmStatic
        fun expandSheet(dialogInterface: DialogInterface) {
            // The cast holds because onCreateDialog returns a BottomSheetDialog;
            // design_bottom_sheet is the Material container view, and the !! below throws if it
            // cannot be found.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // A peek height equal to the full screen height in pixels (for example 2340 on a
            // 1080×2340 display) lets even the collapsed state show as much of the sheet as fits;
            // the state is then forced to expanded.
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        @JvmStatic
        fun onCancelClick(sheet: ChangeLanguageBottomSheet, view: View) {
            sheet.dismiss()
        }
    }

    private lateinit var binding: BottomSheetSelectCanvasSizeBinding

    /**
     * Built once, on first use in onViewCreated, so hostActivity is only read after the fragment
     * is attached; the same adapter instance is reused if the view is recreated.
     */
    private val adapter: LanguageAdapter by lazy {
        LanguageAdapter(
            hostActivity,
            setupLanguageList(),
            object : LanguageAdapter.LanguageChangeListener {
                override fun onLanguageChange(model: LanguageModel) {
                    dismiss()
                    val host = hostActivity
                    // The smart cast to BaseActivity is what gives access to preferences and
                    // changeLocale.
                    if (host is BaseActivity) {
                        host.preferences.setString(KEY_Selected_Language, model.langCode)
                        host.changeLocale()
                    }
                }
            }
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs once the dialog is shown, by which time the design_bottom_sheet view
        // exists for expandSheet to look up.
        dialog.setOnShowListener { dialogInterface: DialogInterface -> expandSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetSelectCanvasSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.sheetTitle.text = hostActivity.getString(R.string.txt_select_lang)


        binding.rvBackgroundListImage.layoutManager = LinearLayoutManager(hostActivity)
        // rvBackgroundListImage and btnCancel come from the reused canvas-size layout; here they
        // hold the language rows and the close button.
        binding.rvBackgroundListImage.adapter = adapter

        binding.btnCancel.setOnClickListener { onCancelClick(this, it) }
    }


}
