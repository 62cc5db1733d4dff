/*
 * Builds the start screen for picking a canvas, listing eight preset sizes and the user's saved
 * drawings and drafts, and opens CanvasActivity with whichever one is chosen. Saved drawings come
 * from an object box on the application; once per preference version that box is rebuilt by
 * decoding the images in the sketch cache and sketch directories. The box is read off the main
 * thread, and the result is copied into allFilesFromStorage in one main-dispatcher step. That list
 * instance is shared by both RecyclerView adapters, the More buttons' enabled state and the bottom
 * sheet. Returning from the canvas with result code 1000, or an item-change callback, runs the
 * reload again.
 */
package com.taldetec.activity.canvas

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.KEY_CANVAS_SIZE
import com.taldetec.KEY_ITEM_ID
import com.taldetec.KEY_PAST_DRAWING_PATH
import com.taldetec.KEY_PREF_IS_USING_SD_MIGRATED_DB
import com.taldetec.KEY_PREF_VERSION_SD
import com.taldetec.KEY_PREVIOUS_SELECTED_COLOR
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.PreviousDrawingAdapter
import com.taldetec.adapter.SelectedSizeAdapter
import com.taldetec.bottom_sheet.SelectCanvasSizeBottomSheetDialogFragment
import com.taldetec.databinding.ActivityCreateCanvasBinding
import com.taldetec.listener.PastDrawingDeleteSuccessListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.SelectedPastDrawingListener
import com.taldetec.listener.SelectedSizeListener
import com.taldetec.model.DrawingType
import com.taldetec.model.PastDrawingModel
import com.taldetec.model.SelectedSizeList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import up.asdf.qwer.ClickRouter

class CreateCanvasActivity : BaseActivity(),
        SelectedSizeListener,
        SelectPermissionListener,
        SelectedPastDrawingListener, PastDrawingDeleteSuccessListener {

    /**
     * Lazy, so inflation waits for the first access in onCreate's setContentView, when
     * layoutInflater is ready.
     */
    private val binding by lazy { ActivityCreateCanvasBinding.inflate(layoutInflater) }
    /**
     * Holds the sheet shown last, or the one the fragment manager restored; it can stay non-null
     * after the sheet is dismissed, so callers check isAdded.
     */
    var selectCanvasSizeBottomSheetDialogFragment: SelectCanvasSizeBottomSheetDialogFragment? = null

    /**
     * Starts at 0, so the first showBottomSheet call passes the interval check whenever
     * elapsedRealtime is already above 2000 ms.
     */
    private var lastClickTime: Long = 0L //for prevent to multiple click
    private val minimumClickInterval = 2000L

    /**
     * Filled once per activity instance by setUpCanvasSizeList and handed by reference to
     * SelectedSizeAdapter.
     */
    val selectedSizeImageList = arrayListOf<SelectedSizeList>()
    /**
     * Reused rather than reassigned after start-up, so the adapters and the sheet that received it
     * keep seeing the same contents.
     */
    var allFilesFromStorage = arrayListOf<PastDrawingModel>()

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * activity result API requires.
     */
    private val resultRefreshFileList =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only the custom code 1000 triggers a reload; RESULT_OK, RESULT_CANCELED and any
            // other code leave the list as it was.
            if (it.resultCode == 1000) {
                fillFileList()
            }
        }

    companion object {
        /**
         * Static entry points that take the activity explicitly, so a caller holding only the
         * activity and the clicked view can reach its instance methods.
         */
        @JvmStatic
        fun onCanvasSizeMoreClick(activity: CreateCanvasActivity, view: View) {
            activity.showBottomSheet()
        }

        @JvmStatic
        fun onGalleryMoreClick(activity: CreateCanvasActivity, view: View) {
            // The gallery and draft variants both ask for a titled sheet and differ only in the
            // DrawingType passed.
            activity.showBottomSheet(true, DrawingType.TYPE_GALLERY)
        }

        @JvmStatic
        fun onDraftMoreClick(activity: CreateCanvasActivity, view: View) {
            activity.showBottomSheet(true, DrawingType.TYPE_DRAFT)
        }

        @JvmStatic
        fun onBackClick(activity: CreateCanvasActivity, view: View) {
            activity.onBackPressed()
        }
    }


    /**
     * Dismissing only when isAdded keeps a stale or never-shown fragment reference from being
     * dismissed.
     */
    private fun dismissSheet() {
        if (selectCanvasSizeBottomSheetDialogFragment?.isAdded == true) {
            selectCanvasSizeBottomSheetDialogFragment?.dismiss()
        }
    }

    /**
     * Runs on a background scope, so it must not touch views itself; all UI work happens in the
     * final withContext(Dispatchers.Main) block.
     */
    private suspend fun fillAllFileList() {

        // The rebuild runs when either the stored version differs from 45 or the migrated flag is
        // unset; setting both at the end means it runs once until the version changes.
        if (preferences.getInt(KEY_PREF_VERSION_SD) != 45 ||
                !preferences.getBoolean(KEY_PREF_IS_USING_SD_MIGRATED_DB)
        ) {

            // for files in sketch cache directory
            (activity.application as TaldeTec).pastDrawingModelBox.removeAll()

            // Images here become drafts; removeAll above means the box afterwards holds only
            // entries rebuilt from the two directories.
            if (sketchCacheDirectory.exists()) {
                val listFiles = sketchCacheDirectory.listFiles()
                if (!listFiles.isNullOrEmpty()) {
                    for (fileEntry in listFiles) {

                        val option = BitmapFactory.Options()
                        // decodeFile returns null for a file that isn't a decodable image, so let
                        // skips it without adding an entry.
                        val bitmap = BitmapFactory.decodeFile(
                                fileEntry.absolutePath,
                                option
                        )

                        bitmap?.let {

                            val width = bitmap.width
                            val height = bitmap.height
                            // Reduces the pixel size to its smallest ratio, e.g. 1920 x 1200 gives
                            // a divisor of 240 and stores "8:5".
                            val divisor = greatestCommonFactor(width, height)
                            val widthRatio = width / divisor
                            val heightRatio = height / divisor

                            (activity.application as TaldeTec).pastDrawingModelBox.put(
                                    PastDrawingModel(
                                            uriOrPath = fileEntry.absolutePath,
                                            canvasSizeRatio = "$widthRatio:$heightRatio",
                                            drawingType = "TYPE_DRAFT"
                                    )
                            )
                            Timber.tag("PSB ").e("aspect ratio = $widthRatio:$heightRatio")
                        }
                    }
                }
            }

            // For files in sketch directory
            if (sketchDirectory.exists()) {
                // Same decode and ratio steps as the cache loop, but entries are tagged
                // TYPE_GALLERY.
                val listFiles = sketchDirectory.listFiles()
                if (!listFiles.isNullOrEmpty()) {
                    for (fileEntry in listFiles) {

                        val option = BitmapFactory.Options()
                        val bitmap = BitmapFactory.decodeFile(
                                fileEntry.absolutePath,
                                option
                        )

                        bitmap?.let {

                            val width = bitmap.width
                            val height = bitmap.height
                            val divisor = greatestCommonFactor(width, height)
                            val widthRatio = width / divisor
                            val heightRatio = height / divisor

                            (activity.application as TaldeTec).pastDrawingModelBox.put(
                                    PastDrawingModel(
                                            uriOrPath = fileEntry.absolutePath,
                                            canvasSizeRatio = "$widthRatio:$heightRatio",
                                            drawingType = "TYPE_GALLERY"
                                    )
                            )

                            Timber.tag("PSB ").e("aspect ratio = $widthRatio:$heightRatio")
                        }
                    }
                }
            }

            // Written only after both directories are scanned; an exception before this line
            // leaves the flags unset, so the next load rebuilds again.
            preferences.setInt(KEY_PREF_VERSION_SD, 45)
            preferences.setBoolean(KEY_PREF_IS_USING_SD_MIGRATED_DB, true)
        }

        // Read on the background scope so that box access stays off the main thread.
        val itemList = (activity.application as TaldeTec).pastDrawingModelBox.all

        // The list is cleared and refilled in place rather than replaced, because the same
        // instance is read by the bottom sheet and by loadPrevDrawingImageList.
        withContext(Dispatchers.Main) {
            if (allFilesFromStorage.isNotEmpty()) {
                allFilesFromStorage.clear()
            }
            if (itemList != null) {
                allFilesFromStorage.addAll(itemList)
            }
            // Rebuilds both adapters from the refilled list, then hands the same instance to the
            // open sheet, if any.
            loadPrevDrawingImageList()
            selectCanvasSizeBottomSheetDialogFragment?.onResume(allFilesFromStorage)
        }
    }


    private fun fillFileList() {
        // File decoding and box access run on the IO scope; the list, the adapters and the sheet
        // are only touched in one step back on the main dispatcher.
        ioScope.launch { fillAllFileList() }
    }

    /**
     * Euclid's algorithm by recursion, e.g. (1920, 1200) → (1200, 720) → (720, 480) → (480, 240) →
     * (240, 0) → 240. Decoded bitmaps have positive sizes, so the result is at least 1.
     */
    private fun greatestCommonFactor(width: Int, height: Int): Int {
        return if (height == 0) width else greatestCommonFactor(height, width % height)
    }

    private fun loadCanvasSizeList() {
        binding.rvCanvasSize.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCanvasSize.adapter =
                SelectedSizeAdapter(activity, selectedSizeImageList, this, false)
    }

    /**
     * Sorts the shared list in place, newest file name first, so the sheet and later filters see
     * this order too. Sorting is by the last path segment, not by date.
     */
    fun loadPrevDrawingImageList() {
        val itemList = allFilesFromStorage

        if (itemList.size > 1) {
            itemList.sortByDescending { it.uriOrPath.substringAfterLast("/") }
        }
        // The null-or-empty check adds nothing beyond the equality test, since the test already
        // fails for null or empty values.
        val filteredList = itemList.filter { !it.drawingType.isNullOrEmpty() && it.drawingType == "TYPE_GALLERY" }

        // A new adapter is set on each call, so the RecyclerView rebinds from a fresh ArrayList
        // copy of the filtered items.
        binding.rvPastDrawing.adapter =
                PreviousDrawingAdapter(activity,
                        filteredList.toCollection(ArrayList()),
                        this,
                        false,
                        false,
                        this)
        // More is useful only when there is something beyond the preview: three or more gallery
        // items enable it, and two or fewer grey it out at 30% alpha.
        if (filteredList.size <= 2) {
            binding.layoutMyDrawing.btnMore.isEnabled = false
            binding.layoutMyDrawing.btnMore.alpha = .3f
        } else {
            binding.layoutMyDrawing.btnMore.isEnabled = true
            binding.layoutMyDrawing.btnMore.alpha = 1f
        }

        val filterDraftList = itemList.filter { !it.drawingType.isNullOrEmpty() && it.drawingType == "TYPE_DRAFT" }

        // In onCreate this runs before any load, so the list is empty and the drafts section
        // starts hidden until fillAllFileList refills it.
        if (filterDraftList.isEmpty()) {
            binding.rvPastDrawingDraft.visibility = View.GONE
            binding.layoutDraftDrawing.root.visibility = View.GONE
        } else {
            binding.rvPastDrawingDraft.visibility = View.VISIBLE
            binding.layoutDraftDrawing.root.visibility = View.VISIBLE
        }

        binding.rvPastDrawingDraft.adapter =
                PreviousDrawingAdapter(activity,
                        filterDraftList.toCollection(ArrayList()),
                        this,
                        false,
                        true,
                        this)
        // Drafts use a threshold one higher than the gallery: four or more drafts enable the
        // button.
        if (filterDraftList.size <= 3) {
            binding.layoutDraftDrawing.btnMore.isEnabled = false
            binding.layoutDraftDrawing.btnMore.alpha = .3f
        } else {
            binding.layoutDraftDrawing.btnMore.isEnabled = true
            binding.layoutDraftDrawing.btnMore.alpha = 1f
        }
    }

    /**
     * Each entry's first field is a "w:h" string in the same form as the canvasSizeRatio built
     * from saved files. Called once from onCreate, so the list isn't duplicated within one
     * activity instance.
     */
    private fun setUpCanvasSizeList() {

        selectedSizeImageList.add(
                SelectedSizeList(
                        "1200:1920",
                        getString(R.string.txt_size1),
                        "1920 x 1200 px",
                        R.drawable.ic_ipad_portrait
                )
        )
        selectedSizeImageList.add(
                SelectedSizeList(
                        "6:4.25",
                        getString(R.string.txt_size2),
                        "4.25 x 6 in (300 ppi)",
                        R.drawable.ic_small_postcard
                )
        )
        selectedSizeImageList.add(
                SelectedSizeList(
                        "8.5:11",
                        getString(R.string.txt_size3),
                        "11 x 8.5 in (300 ppi)",
                        R.drawable.ic_letter_portrait
                )
        )

        selectedSizeImageList.add(
                SelectedSizeList(
                        "2048:1536",
                        getString(R.string.txt_size4),
                        "2,048 x 1,536 px",
                        R.drawable.ic_ipad_landscape
                )
        )

        selectedSizeImageList.add(
                SelectedSizeList(
                        "2732:2048",
                        getString(R.string.txt_size5),
                        "2,048 x 2,732 px",
                        R.drawable.ic_ipad_pro_landscape
                )
        )

        selectedSizeImageList.add(
                SelectedSizeList(
                        "2100:2100",
                        getString(R.string.txt_size6),
                        "2,100 x 2,100 px",
                        R.drawable.ic_square
                )
        )
        selectedSizeImageList.add(
                SelectedSizeList(
                        "7:5",
                        getString(R.string.txt_size7),
                        "5 x 7 in (300 ppi)",
                        R.drawable.ic_large_postcard
                )
        )
        selectedSizeImageList.add(
                SelectedSizeList(
                        "11:17",
                        getString(R.string.txt_size8),
                        "11 x 17 in (150 ppi)",
                        R.drawable.ic_tabloid
                )
        )
        loadCanvasSizeList()
    }

    /**
     * The button states here are computed from the list as it stands before the reload;
     * fillFileList then refreshes the list and recomputes them in loadPrevDrawingImageList.
     */
    override fun onArrayListItemChanged(i: Int) {

        // Only index 0 closes the sheet; for other values the sheet stays open and receives the
        // refreshed list through onResume.
        if (i == 0)
            if (selectCanvasSizeBottomSheetDialogFragment?.isAdded == true) {
                selectCanvasSizeBottomSheetDialogFragment?.dismiss()
            }
        val itemList = allFilesFromStorage.filter { !it.drawingType.isNullOrEmpty() && it.drawingType == "TYPE_GALLERY" }

        if (itemList.size <= 2) {
            binding.layoutMyDrawing.btnMore.isEnabled = false
            binding.layoutMyDrawing.btnMore.alpha = .3f
        } else {
            binding.layoutMyDrawing.btnMore.isEnabled = true
            binding.layoutMyDrawing.btnMore.alpha = 1f
        }

        val itemDraftList = allFilesFromStorage.filter { !it.drawingType.isNullOrEmpty() && it.drawingType == "TYPE_DRAFT" }

        if (itemDraftList.size <= 3) {
            binding.layoutDraftDrawing.btnMore.isEnabled = false
            binding.layoutDraftDrawing.btnMore.alpha = .3f
        } else {
            binding.layoutDraftDrawing.btnMore.isEnabled = true
            binding.layoutDraftDrawing.btnMore.alpha = 1f
        }
        fillFileList()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registers this activity so the base class can call onPermissionAllow or
        // onPermissionDenied after a permission request.
        setPermissionListener(this)
        // A sheet that was open when the screen was recreated is rebuilt by the fragment manager.
        selectCanvasSizeBottomSheetDialogFragment = supportFragmentManager.fragments.filterIsInstance<SelectCanvasSizeBottomSheetDialogFragment>().firstOrNull()

        binding.layoutMyDrawing.cardTitle.text = resources.getString(R.string.txt_my_drawing)
        binding.layoutDraftDrawing.cardTitle.text = resources.getString(R.string.txt_my_drafts)
        binding.layoutCanvasSize.cardTitle.text = getString(R.string.txt_sketch)
        binding.layoutUnlockAllFunction.cardTitle.text = resources.getString(R.string.txt_unlock_all_function)
        binding.layoutWhatsNew.cardTitle.text = resources.getString(R.string.txt_what_s_new)

        binding.layoutUnlockAllFunction.btnMore.visibility = View.GONE

        binding.layoutWhatsNew.btnMore.visibility = View.GONE

        // Each button gets a ClickRouter built with this activity and a distinct index from 0 to
        // 3.
        binding.btnHome.setOnClickListener(ClickRouter(this, 0))
        binding.layoutCanvasSize.btnMore.setOnClickListener(
                ClickRouter(
                        this,
                        1
                )
        )
        binding.layoutMyDrawing.btnMore.setOnClickListener(
                ClickRouter(
                        this,
                        2
                )
        )
        binding.layoutDraftDrawing.btnMore.setOnClickListener(
                ClickRouter(
                        this,
                        3
                )
        )

        // Sets up the size presets and empty drawing lists first, so the screen has working
        // adapters before the background load finishes.
        setUpCanvasSizeList()
        loadPrevDrawingImageList()
        // If the check fails, loading waits for onPermissionAllow; a denial leaves both drawing
        // lists empty.
        if (checkPermissions("save")) {
            fillFileList()
        }

        binding.txtAppName.text =
                this.resources.getText(R.string.txt_sketch).toString() + " " +
                        this.resources.getText(R.string.txt_desk)

    }

    override fun onPermissionAllow(allow: String?) {
        fillFileList()
    }

    override fun onPermissionDenied(permission: String?) {

    }

    override fun onSelectPastDrawing(item: PastDrawingModel) {
        dismissSheet()
        // Passes the stored ratio, colour, box id and file path; launching through
        // resultRefreshFileList reloads the list when the canvas finishes with code 1000.
        openActivityForResult(
                Intent(activity, CanvasActivity::class.java)
                        .putExtra(KEY_CANVAS_SIZE, item.canvasSizeRatio)
                        .putExtra(KEY_PREVIOUS_SELECTED_COLOR, item.pastSelectedColor)
                        .putExtra(KEY_ITEM_ID, item.id)
                        .putExtra(KEY_PAST_DRAWING_PATH, item.uriOrPath),
                resultRefreshFileList
        )
    }

    /**
     * Only the size is sent, with no id or path, so CanvasActivity receives a blank canvas of that
     * size.
     */
    override fun onSelectSize(size: String?) {
        dismissSheet()
        openActivityForResult(
                Intent(activity, CanvasActivity::class.java)
                        .putExtra(KEY_CANVAS_SIZE, size),
                resultRefreshFileList
        )
    }

    fun showBottomSheet(
        withTitle: Boolean = false,
        type: DrawingType = DrawingType.TYPE_GALLERY
    ) {
        // elapsedRealtime keeps counting while the device sleeps and ignores wall-clock changes,
        // so the interval can't go negative.
        val currentClickTime = SystemClock.elapsedRealtime()
        // Debounces taps: with a click accepted at 10,000 ms, one at 11,500 is ignored (1,500 is
        // not above 2,000) and one at 12,100 is accepted. Ignored taps don't move lastClickTime.
        if (currentClickTime - lastClickTime > minimumClickInterval) {
            // A new fragment is built on every accepted tap and replaces the previous reference.
            selectCanvasSizeBottomSheetDialogFragment =
                    SelectCanvasSizeBottomSheetDialogFragment.newInstance(withTitle, type)
            // Update the last click time and show the dialog
            lastClickTime = currentClickTime
            selectCanvasSizeBottomSheetDialogFragment?.show(
                    supportFragmentManager,
                    selectCanvasSizeBottomSheetDialogFragment?.tag
            )
        }
    }

}
