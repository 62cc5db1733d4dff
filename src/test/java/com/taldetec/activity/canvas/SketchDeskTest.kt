/*
 * Drives the Sketch Desk home and its canvas under Robolectric and reads results back as files,
 * database rows and pixels. Each test seeds state first: PNG files in the desk folders,
 * permissions and an emptied pastDrawingModelBox. It then opens a screen and works it with clicks,
 * synthetic touch streams or direct listener calls such as onSelectColor. Clicks go through
 * click(), which first lets 2.1 s of looper time pass, because the screens drop clicks that come
 * too close together. The @Before step resets the click timestamp and FileProvider's root cache,
 * which would otherwise carry over between tests. Layer bitmaps are read straight from myDrawView,
 * while page() renders the whole stacked page.
 */
package com.taldetec.activity.canvas

import com.taldetec.activity.clearFileProviderRoots
import com.taldetec.activity.deskDir
import com.taldetec.activity.dialog
import com.taldetec.activity.openFromHome
import com.taldetec.activity.row
import com.taldetec.activity.buildFromHome
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.KEY_CANVAS_SIZE
import com.taldetec.KEY_IS_USER_RATED_OR_NOT
import com.taldetec.KEY_PAST_DRAWING_PATH
import com.taldetec.bottom_sheet.SelectCanvasSizeBottomSheetDialogFragment
import com.taldetec.model.PastDrawingModel
import com.taldetec.setUpBrushList
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * NATIVE graphics mode makes Bitmap, Canvas and BitmapFactory produce real pixels. The qualifier
 * fixes a 411 by 891 dp screen, so views get real sizes that strokes and ratios can be measured
 * against.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SketchDeskTest {

    private val app get() = RuntimeEnvironment.getApplication() as TaldeTec

    @Before
    fun grant() {
        // Both permissions are granted up front, so save and pick run without asking. A test that
        // needs a refusal denies one again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Drawing rows stay in the box between tests, and the counts below expect only this test's
        // rows.
        app.pastDrawingModelBox.removeAll()
        // Each test gets new desk folders, so roots FileProvider cached for the previous ones must
        // go.
        clearFileProviderRoots()
        // preventDoubleClick's process-wide timestamp outlives a test; the clock starts again.
        com.taldetec.ConstantKt::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /**
     * idleFor runs tasks that come due as the clock moves on by ms. idle() then runs whatever is
     * due now, so the default of 0 only drains pending work.
     */
    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the IO-scope list loading finish, then runs its main-thread part. */
    private fun waitFor(what: () -> Boolean) {
        // Uses a real-time deadline: sleeping lets background threads advance, and idle() runs
        // what they posted to the main thread. The final assert turns a timeout into a plain test
        // failure.
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
        }
        assertTrue(what())
    }

    /**
     * The defaults of 40 by 60 px make a file the home reads as the ratio "2:3" (40:60 reduced).
     * The PNG is written at quality 100, which PNG ignores.
     */
    private fun png(dir: File, name: String, color: Int, w: Int = 40, h: Int = 60): File {
        dir.mkdirs()
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return File(dir, name).also { f -> FileOutputStream(f).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The screens drop clicks that come within 800 ms (canvas) or 2 s (home sheet) of the last. */
    private fun click(v: View) {
        // 2100 ms is past both windows, so every click counts, whichever screen it lands on.
        idle(2100); v.performClick(); idle()
    }

    /**
     * Back with the layer sheet open only closes the sheet, so a test that wants to leave the
     * canvas closes it first, and only if it is showing.
     */
    private fun closeLayerSheet(c: CanvasActivity) {
        if (c.binding.layerSheet.visibility == View.VISIBLE) { c.onBackPressed(); idle(1000) }
    }

    /** Taps a row of the ⋮ popup menu (share, delete) that is showing. */
    private fun menuItem(pos: Int) {
        // The popup's content is either the ListView itself or a group whose first child is that
        // list.
        val list = shadowOf(app).latestPopupWindow.contentView as? ListView
            ?: (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ListView
        // performItemClick needs a row view, so one is made from the adapter for that position.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, list.adapter.getItemId(pos))
        idle()
    }

    /**
     * Opened through Home's button, so the intent is the one the app builds.
     */
    private fun home() = openFromHome(R.id.btn_sketch_desk, CreateCanvasActivity::class.java).also { idle() }

    /**
     * 500 ms of looper time lets the canvas finish the setup it posts after start.
     */
    private fun canvas(intent: Intent) =
        Robolectric.buildActivity(CanvasActivity::class.java, intent).setup().get().also { idle(500) }

    /**
     * Defaults to a 1:1 canvas.
     */
    private fun canvasIntent(size: String = "1:1") =
        Intent(app, CanvasActivity::class.java).putExtra(KEY_CANVAS_SIZE, size)

    /**
     * A horizontal line from 20 % to 80 % of the width at fraction y of the height. On a 1000 px
     * wide view it runs from x 200 to x 800.
     */
    private fun stroke(a: CanvasActivity, y: Float = 0.5f) =
        drag(a, a.myDrawView.width * 0.2f, a.myDrawView.height * y, a.myDrawView.width * 0.8f, a.myDrawView.height * y)

    private fun drag(a: CanvasActivity, x0: Float, y0: Float, x1: Float, y1: Float, moves: Int = 10) {
        val v = a.myDrawView
        val t = SystemClock.uptimeMillis()
        // Pen strokes reach the layer bitmap when the view draws a frame, so one is drawn per move.
        val frame = Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for (i in 1..moves) {
            // Move i sits at i/moves of the way. With 10 moves each step covers a tenth of the
            // line, and events are 10 ms apart.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / moves, y0 + (y1 - y0) * i / moves, 0))
            v.draw(frame)
        }
        // The UP lands on the end point 20 ms after the last move.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 10 + 20, MotionEvent.ACTION_UP, x1, y1, 0))
        idle()
    }

    /** Picks the brush of that title from the brush list. */
    private fun pickBrush(c: CanvasActivity, title: Int) {
        click(c.binding.ivBrush)
        val list = popup().findViewById<RecyclerView>(R.id.rvBrushListImage)!!
        // Finds the brush's position by its title string in the same list the app builds. A title
        // not in the list gives -1, and the row lookup then fails.
        val pos = setUpBrushList(app).indexOfFirst { it.title == app.getString(title) }
        // Scrolls first so that row(), which lays the list out at 400 by 2000 px, has a view
        // holder for that position.
        list.scrollToPosition(pos)
        list.row(pos).findViewById<View>(R.id.cvCardView)!!.performClick()
        idle()
    }

    /** The content of the tooltip popup (brush list, background list, layer options) last shown. */
    private fun popup() = shadowOf(app).latestPopupWindow.contentView

    /** Draws the page as it shows: background, then the layers in their order. */
    private fun page(c: CanvasActivity) = c.binding.relativeLayout.let { v ->
        Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    /** Opens the options tooltip of a layer row: a first tap selects it, the next opens them. */
    private fun layerOptions(c: CanvasActivity, pos: Int): View {
        // A tap on a row that is not selected only selects it, so a second tap is needed to open
        // the options.
        if (c.layerListAdapter.selectedPos != pos) click(c.binding.recLayer.row(pos).findViewById(R.id.cvCard)!!)
        click(c.binding.recLayer.row(pos).findViewById(R.id.cvCard)!!)
        return popup()
    }

    /**
     * Reads all rows and filters in memory by drawingType.
     */
    private fun rows(type: String) = app.pastDrawingModelBox.all.filter { it.drawingType == type }

    private fun countColor(b: Bitmap, match: (Int) -> Boolean): Int {
        var n = 0
        // Samples every second pixel on both axes, about a quarter of them: a 100 by 100 bitmap
        // gives 2500 samples. Only comparisons between counts, or zero, are meaningful.
        for (x in 0 until b.width step 2) for (y in 0 until b.height step 2) if (match(b.getPixel(x, y))) n++
        return n
    }

    /**
     * The loose thresholds also count the edge pixels of an antialiased stroke as red.
     */
    private fun isRed(c: Int) = Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60

    // ---------------------------------------------------------------- Sketch home

    @Test
    fun pickSizeInlineAndFromSheetOpensCanvasAtThatRatio() {
        val home = home()
        val sizes = home.findViewById<RecyclerView>(R.id.rvCanvasSize)!!
        // The first inline size is expected to start the canvas with "1200:1920".
        sizes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CanvasActivity::class.java.name, started.component!!.className)
        assertEquals("1200:1920", started.getStringExtra(KEY_CANVAS_SIZE))

        click(home.findViewById<View>(R.id.layoutCanvasSize)!!.findViewById<View>(R.id.btnMore)!!)
        val sheet = home.selectCanvasSizeBottomSheetDialogFragment!!
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.rvBackgroundListImage)!!
        // The sheet's list is laid out 5000 px tall, so the eighth row (position 7) has a view
        // holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        assertEquals("11:17", shadowOf(home).nextStartedActivity.getStringExtra(KEY_CANVAS_SIZE))

        // The canvas is built from the first intent, not the sheet's, so the frame is checked
        // against 1200:1920.
        val c = canvas(started)
        val frame = c.binding.frameLayout
        assertEquals("1200:1920", (frame.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        // Height over width should be 1920/1200 = 1.6, within 0.02.
        assertEquals(1920.0 / 1200.0, frame.height.toDouble() / frame.width, 0.02)
    }

    @Test
    fun listsDrawingsAndDraftsFromDbAndOpensOne() {
        val drawing = png(deskDir("Sketch Desk"), "IMG_1.png", Color.RED)
        png(deskDir("Sketch Desk Drafts"), "IMG_2.png", Color.BLUE)
        val home = home()
        // The gallery list counts 2 items for one file, and the file's row is at position 1 (see
        // the click below). The row count is only checked after the list fills.
        waitFor { (home.findViewById<RecyclerView>(R.id.rvPastDrawing)!!.adapter?.itemCount ?: 0) == 2 }
        assertEquals(1, rows("TYPE_GALLERY").size)
        // The 40 by 60 px PNG is stored as "2:3".
        assertEquals("2:3", rows("TYPE_GALLERY")[0].canvasSizeRatio)
        assertEquals(1, home.findViewById<RecyclerView>(R.id.rvPastDrawingDraft)!!.adapter!!.itemCount)

        val rv = home.findViewById<RecyclerView>(R.id.rvPastDrawing)!!
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgView)!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(drawing.absolutePath, started.getStringExtra(KEY_PAST_DRAWING_PATH))

        val c = canvas(started)
        // A drawing opened from the list counts as saved, and its red pixels are loaded into the
        // layer.
        assertTrue(c.isDrawingSaved)
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) > 0)
    }

    @Test
    fun moreSheetListsEveryDrawingAndIsBackAfterTheScreenIsRecreated() {
        val oldest = png(deskDir("Sketch Desk"), "IMG_1.png", Color.RED)
        // Four files, IMG_1 to IMG_4. IMG_1 is the one the last row is expected to open.
        for (i in 2..4) png(deskDir("Sketch Desk"), "IMG_$i.png", Color.RED)
        val controller = buildFromHome(R.id.btn_sketch_desk, CreateCanvasActivity::class.java)
        val more = controller.get().findViewById<View>(R.id.layoutMyDrawing)!!.findViewById<View>(R.id.btnMore)!!
        // The More button turns on only after the list loads, so the test waits for it before
        // clicking.
        waitFor { more.isEnabled }
        click(more)
        // The screen is recreated while the sheet is open. The sheet must come back exactly once
        // and load its list again.
        controller.recreate() // as on a rotation
        val home = controller.get()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<SelectCanvasSizeBottomSheetDialogFragment>().single()
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.rvBackgroundListImage)!!
        waitFor { list.adapter!!.itemCount == 4 }
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Position 3 is the last of the four rows, and it is expected to open IMG_1.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.imgView)!!.performClick()
        assertEquals(oldest.absolutePath, shadowOf(home).nextStartedActivity.getStringExtra(KEY_PAST_DRAWING_PATH))
        idle()
        // Choosing a drawing also dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun menuSharesTheFileAndDeletesFileAndRow() {
        val drawing = png(deskDir("Sketch Desk"), "IMG_3.png", Color.RED)
        val home = home()
        val rv = home.findViewById<RecyclerView>(R.id.rvPastDrawing)!!
        waitFor { (rv.adapter?.itemCount ?: 0) == 2 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        val more = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_more)!!

        click(more)
        // Row 0 of the menu is share: a chooser wrapping ACTION_SEND whose stream URI names the
        // file.
        menuItem(0)
        val chooser = shadowOf(home).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("IMG_3.png"))

        click(more)
        // Row 1 is delete. It asks first, and the green button deletes both the file and, soon
        // after, its row.
        menuItem(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle()
        assertFalse(drawing.exists())
        waitFor { rows("TYPE_GALLERY").isEmpty() }
    }

    // ---------------------------------------------------------------- canvas

    @Test
    fun strokeWithPickedColourIsInTheSavedFileAndGalleryRow() {
        val c = canvas(canvasIntent())
        // the picker starts at black: sliding saturation and value to full at hue 0 makes it red
        click(c.binding.btnColorPicker)
        val picker = dialog() as AlertDialog
        for (bar in listOf(R.id.cp_saturation, R.id.cp_value)) {
            val seek = picker.findViewById<SeekBar>(bar)!!
            val t = SystemClock.uptimeMillis()
            // The touch lands 1 px inside the right end of each bar, which moves that bar to its
            // maximum.
            seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seek.width - 1f, seek.height / 2f, 0))
            seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, seek.width - 1f, seek.height / 2f, 0))
        }
        // The colour is only applied once the positive button is pressed.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        stroke(c)
        click(c.findViewById<View>(R.id.ivSave)!!)
        // Three seconds of looper time cover the save's delayed steps before the folder is read.
        idle(3000)
        // single() also checks that one save writes exactly one file.
        val saved = c.sketchDirectory.listFiles()!!.single()
        val bytes = saved.readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertTrue(countColor(bitmap, ::isRed) > 10)
        assertEquals(saved.absolutePath, rows("TYPE_GALLERY").single().uriOrPath)
        assertTrue(c.isDrawingSaved)
    }

    @Test
    fun deniedSavePermissionGivesTheCanvasBack() {
        // Only the media permission is denied, so saving asks for it.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        click(c.findViewById<View>(R.id.ivSave)!!)
        val request = shadowOf(c).lastRequestedPermission
        // The denial is delivered with the request code of the last request, as the system would
        // send it.
        c.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // After the refusal the progress overlay is hidden and the canvas still takes strokes,
        // with no file written.
        assertEquals(View.GONE, c.binding.relProgress.visibility)
        val before = countColor(c.myDrawView.bitmap, ::isRed)
        stroke(c, 0.3f)
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) > before)
        assertTrue(c.sketchDirectory.listFiles().isNullOrEmpty())
    }

    @Test
    fun widthSliderThickensTheStroke() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c, 0.3f)
        val thin = countColor(c.myDrawView.bitmap, ::isRed)
        click(c.binding.ivWidth)
        // Setting progress calls the bar's listener just as a drag would.
        popup().findViewById<SeekBar>(R.id.seekBarWidth)!!.progress = 40
        stroke(c, 0.7f)
        // The second stroke adds more than twice the first one's red samples. Since the two lines
        // have the same length, the new line is more than twice as thick.
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) - thin > thin * 2)
    }

    @Test
    fun eraserRemovesTheStroke() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) > 0)
        click(c.findViewById<View>(R.id.ivEraser)!!)
        // The eraser size is set straight to 100, so a stroke along the same path covers the whole
        // red line.
        c.onEraserSelect(100)
        stroke(c)
        assertEquals(0, countColor(c.myDrawView.bitmap, ::isRed))
    }

    @Test
    fun undoAndRedoTheStroke() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        // Undo removes the whole stroke, and redo puts it back.
        click(c.findViewById<View>(R.id.ivUndo)!!)
        assertEquals(0, countColor(c.myDrawView.bitmap, ::isRed))
        click(c.findViewById<View>(R.id.ivRedo)!!)
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) > 0)
    }

    @Test
    fun backWithUnsavedWorkSavesADraft() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        closeLayerSheet(c)
        c.onBackPressed()
        idle(3000)
        // The draft goes to the cache folder and gets a TYPE_DRAFT row, with no gallery row.
        val draft = c.sketchCacheDirectory.listFiles()!!.single()
        assertEquals(draft.absolutePath, rows("TYPE_DRAFT").single().uriOrPath)
        assertTrue(rows("TYPE_GALLERY").isEmpty())
        // Leaving with a draft sets the activity result to 1000.
        assertEquals(1000, shadowOf(c).resultCode)
        assertTrue(c.isFinishing)
    }

    @Test
    fun filledRectangleShapeIsDrawn() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        // Drags a diagonal from 20 % to 80 % of both sides, so the view's centre lies inside the
        // filled rectangle.
        c.onShapeSelect("rect_fill")
        val v = c.myDrawView
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width * 0.2f, v.height * 0.2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.width * 0.8f, v.height * 0.8f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.width * 0.8f, v.height * 0.8f, 0))
        idle()
        val b = c.myDrawView.bitmap
        assertTrue(isRed(b.getPixel(b.width / 2, b.height / 2)))
    }

    @Test
    fun afterSavingAndSharingRateNowOpensTheStoreOnReturn() {
        // The controller is kept because pause() and resume() stand in for coming back from the
        // share.
        val controller = Robolectric.buildActivity(CanvasActivity::class.java, canvasIntent()).setup()
        val c = controller.get()
        idle(500)
        c.onSelectColor(Color.RED)
        stroke(c)
        click(c.binding.ivSave)
        idle(3000)
        // closing the "saved" dialog shares the drawing; back from the share, the rating is asked
        dialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(c).nextStartedActivity.action)
        // Returning to the canvas after the share shows the rating dialog.
        controller.pause().resume()
        idle(1000)
        val rating = dialog()
        rating.findViewById<View>(R.id.btn_submit)!!.performClick()
        idle(1000)
        // Submit opens the store's market link, stores that the user rated, and closes the dialog.
        assertEquals("market://details?id=${app.packageName}", shadowOf(c).nextStartedActivity.dataString)
        assertTrue(app.preferences.getBoolean(KEY_IS_USER_RATED_OR_NOT))
        assertFalse(rating.isShowing)
    }

    @Test
    fun shareStartsAChooserWithTheDrawing() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        click(c.findViewById<View>(R.id.ivShare)!!)
        idle(3000)
        val share = shadowOf(c).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", share.type)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // Sharing writes a file for the chooser but does not mark the drawing saved.
        assertFalse(c.isDrawingSaved)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun layersStopAtTen() {
        val c = canvas(canvasIntent())
        // Twelve taps on add layer leave ten layers: the extra taps are ignored.
        repeat(12) { click(c.binding.btnAddLayer.cvCardView) }
        assertEquals(10, c.canvasAndStickerList.size)
    }

    @Test
    fun backOnSavedOrEmptyCanvasWritesNoDraft() {
        // An untouched canvas writes no draft on back and still finishes.
        val c = canvas(canvasIntent())
        closeLayerSheet(c)
        c.onBackPressed()
        idle(3000)
        assertTrue(rows("TYPE_DRAFT").isEmpty())
        assertTrue(c.isFinishing)
    }

    // ---------------------------------------------------------------- tools

    @Test
    fun bitmapPencilAndGlowBrushesDrawUnlikeThePen() {
        // Pen, chalk, pencil and glow strokes go at heights 0.2, 0.5, 0.35 and 0.8 of the view,
        // far enough apart not to touch.
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c, 0.2f)
        pickBrush(c, R.string.chalk)
        stroke(c, 0.5f)
        pickBrush(c, R.string.pencil)
        stroke(c, 0.35f)
        pickBrush(c, R.string.glow_brush)
        stroke(c, 0.8f)
        val b = c.myDrawView.bitmap
        // x = width/3 lies inside the 20 % to 80 % span of every stroke.
        val x = b.width / 3
        // line(y) gives the alpha of 100 pixels along a track. beside(y, dy) gives the pixel dy px
        // above or below the track at x.
        fun line(y: Float) = (x until x + 100).map { Color.alpha(b.getPixel(it, (b.height * y).toInt())) }
        fun beside(y: Float, dy: Int) = b.getPixel(x, (b.height * y).toInt() + dy)
        // the pen lays a solid line; the chalk stamps its picture, stretched to the pen's width, in the chosen colour,
        // so its track is as tall as the picture's shape at that width
        assertTrue(line(0.2f).all { it == 255 })
        assertTrue(line(0.5f).all { it == 255 } && isRed(beside(0.5f, 0)))
        val stamp = BitmapFactory.decodeResource(app.resources, R.drawable.sk_chalk_brash)
        // shape is the number of stamp rows that hold any visible pixel.
        val shape = (0 until stamp.height).count { y -> (0 until stamp.width).any { Color.alpha(stamp.getPixel(it, y)) > 0 } }
        // across(y) counts visible pixels within 30 px above and below the track, which gives the
        // track's thickness.
        fun across(y: Float) = (-30..30).count { Color.alpha(beside(y, it)) > 0 }
        // Expected chalk thickness is the pen's thickness × shape / stamp height, within 2 px. A
        // 20 px pen track and a stamp 100 px tall with 60 visible rows gives 12.
        assertEquals(across(0.2f) * shape / stamp.height.toFloat(), across(0.5f).toFloat(), 2f)
        // the pencil's stamp goes through GPUImage (its blur and opacity are not rendered on the host) and
        // is laid in the chosen colour
        assertTrue(line(0.35f).all { it > 200 } && isRed(beside(0.35f, 0)))
        // the glow leaves the track itself clear and a red halo around it, where the pen left nothing
        assertTrue(line(0.8f).all { it == 0 })
        // 20 px above and below the glow track is a visible red halo.
        for (dy in listOf(-20, 20)) assertTrue(Color.alpha(beside(0.8f, dy)) > 10 && Color.red(beside(0.8f, dy)) > 200)
        // At the same 20 px offset, the pen track leaves nothing.
        assertEquals(0, Color.alpha(beside(0.2f, 20)))
    }

    @Test
    fun slowChalkStrokeIsStampedAllAlong() {
        val c = canvas(canvasIntent())
        pickBrush(c, R.string.chalk)
        val w = c.myDrawView.width
        val y = c.myDrawView.height * 0.5f
        // 1 px a move, so each move passes the chalk's stamp spacing once
        drag(c, w * 0.2f, y, w * 0.8f, y, moves = (w * 0.6f).toInt())
        val b = c.myDrawView.bitmap
        // No gap along 100 px of the track: every pixel there is fully opaque.
        assertTrue((b.width / 3 until b.width / 3 + 100).all { Color.alpha(b.getPixel(it, y.toInt())) == 255 })
    }

    @Test
    fun backgroundGridShowsUnderTheDrawingAndItsOpacitySlides() {
        val c = canvas(canvasIntent())
        // A new page is fully transparent.
        assertEquals(0, countColor(page(c)) { Color.alpha(it) > 0 })
        click(c.binding.ivBackgroundImage)
        val sheet = popup()
        val list = sheet.findViewById<RecyclerView>(R.id.rvBackgroundListImage)!!
        list.row(0).findViewById<View>(R.id.ivBgImage)!!.performClick()
        // Background row 0 draws pixels that are almost opaque.
        val strong = countColor(page(c)) { Color.alpha(it) > 200 }
        assertTrue(strong > 0)
        // At opacity 30, no pixel is above alpha 200, yet at least as many are still visible.
        sheet.findViewById<SeekBar>(R.id.seekBarOpacity)!!.progress = 30
        assertEquals(0, countColor(page(c)) { Color.alpha(it) > 200 })
        assertTrue(countColor(page(c)) { Color.alpha(it) > 0 } >= strong)
        list.scrollToPosition(4)
        // Background row 4 leaves the page blank again.
        list.row(4).findViewById<View>(R.id.ivBgImage)!!.performClick()
        assertEquals(0, countColor(page(c)) { Color.alpha(it) > 0 })
    }

    @Test
    fun addTextPutsTheTypedTextOnTheSavedDrawing() {
        val c = canvas(canvasIntent())
        click(c.binding.ivAddText)
        // The text editor is a dialog fragment, found by its type among the canvas's fragments.
        val editor = c.supportFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>().single().requireView()
        editor.findViewById<EditText>(R.id.add_text_edit_text)!!.setText("Hello")
        editor.findViewById<View>(R.id.saveChange)!!.performClick()
        idle()
        val sticker = c.stickerView.stickers.single() as TextSticker
        assertEquals("Hello", sticker.addTextProperties.text)
        // The sticker also joins myDrawView's combinedList, which is what puts it on the saved
        // file.
        assertTrue(sticker in c.myDrawView.combinedList)
        click(c.binding.ivSave)
        idle(3000)
        val bytes = c.sketchDirectory.listFiles()!!.single().readBytes()
        // The saved file holds pixels that are not white, so the text is in it.
        assertTrue(countColor(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) { it != Color.WHITE } > 0)
    }

    @Test
    fun galleryPictureFillsTheLayer() {
        val c = canvas(canvasIntent())
        click(c.binding.ivImagePicker)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The pick is started for a result, so the test replies with a file URI to a solid green
        // PNG.
        val picker = shadowOf(c).nextStartedActivityForResult
        val green = Color.rgb(40, 180, 60)
        shadowOf(c).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png(app.cacheDir, "pick.png", green))))
        // The picture is loaded off the main thread. The test waits until the centre pixel of the
        // layer is the picked green.
        waitFor { c.myDrawView.bitmap.let { it.getPixel(it.width / 2, it.height / 2) == green } }
        assertFalse(c.isDrawingSaved)
    }

    @Test
    fun fullScreenHidesTheBarsAndNormalScreenBringsThemBack() {
        val c = canvas(canvasIntent())
        // Full screen hides both bars and shows only the button that brings them back.
        click(c.binding.ivfullScreen)
        assertEquals(View.GONE, c.binding.llTopView.visibility)
        assertEquals(View.GONE, c.binding.llBottomView.visibility)
        assertEquals(View.VISIBLE, c.binding.ivNormalScreen.visibility)
        click(c.binding.ivNormalScreen)
        assertEquals(View.VISIBLE, c.binding.llTopView.visibility)
        assertEquals(View.VISIBLE, c.binding.llBottomView.visibility)
        assertEquals(View.GONE, c.binding.ivNormalScreen.visibility)
    }

    @Test
    fun resetAndNewDrawingClearTheCanvasAfterConfirming() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        // Reset clears the layer only after the green button confirms it.
        click(c.binding.ivRest)
        dialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle()
        assertEquals(0, countColor(c.myDrawView.bitmap, ::isRed))
        stroke(c)
        // "New drawing" offers to save first: yes saves it, no starts again on a clean page.
        click(c.binding.ivAdd)
        dialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle(3000)
        assertEquals(1, rows("TYPE_GALLERY").size)
        click(c.binding.ivAdd)
        dialog().findViewById<View>(R.id.btn_blue)!!.performClick()
        idle()
        assertEquals(0, countColor(c.myDrawView.bitmap, ::isRed))
        // After the blue choice a single layer is left.
        assertEquals(1, c.canvasAndStickerList.size)
    }

    @Test
    fun rulerHoldsAStrokeStartedBesideIt() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        // The ruler tool adds one sticker marked as the ruler.
        click(c.binding.ivScale)
        val ruler = c.binding.stickerView
        assertTrue(ruler.stickers.single().isRulerSticker)
        val top = ruler.topLeftPoint
        // Strokes are held to the ruler's long left and right edges: one started left of it,
        // wandering off down and left, runs down the left edge.
        drag(c, top.x - 10, top.y - 30, top.x - 40, top.y + 90)
        val b = c.myDrawView.bitmap
        // The pixel on the left edge, 60 px below the top, is red.
        assertTrue(isRed(b.getPixel(top.x.toInt(), (top.y + 60).toInt())))
        // The free end point stays clear.
        assertEquals(0, Color.alpha(b.getPixel((top.x - 40).toInt(), (top.y + 90).toInt())))
    }

    // ---------------------------------------------------------------- layers

    @Test
    fun hiddenOrLockedLayerTakesNoStrokeAndKeepsItsOpacity() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        click(c.binding.ivLayers)
        // Hiding a layer sets its view's alpha to 0, and a stroke then draws nothing.
        click(c.binding.recLayer.row(0).findViewById(R.id.btnShowHideLayer)!!)
        assertEquals(0f, c.myDrawView.alpha)
        stroke(c)
        assertEquals(0, countColor(c.myDrawView.bitmap, ::isRed))
        // the stroke asks to unhide the layer
        dialog().findViewById<View>(R.id.tvOkayReset)!!.performClick()
        stroke(c)
        assertEquals(1f, c.myDrawView.alpha)
        val red = countColor(c.myDrawView.bitmap, ::isRed)
        assertTrue(red > 0)

        click(c.binding.ivLayers)
        // A locked layer shows its lock icon. Strokes leave its count unchanged until the dialog's
        // okay unlocks it.
        layerOptions(c, 0).findViewById<View>(R.id.btnLockLayer)!!.performClick()
        assertEquals(View.VISIBLE, c.binding.recLayer.row(0).findViewById<View>(R.id.ivLock)!!.visibility)
        stroke(c, 0.3f)
        assertEquals(red, countColor(c.myDrawView.bitmap, ::isRed))
        dialog().findViewById<View>(R.id.tvOkayReset)!!.performClick()
        stroke(c, 0.3f)
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) > red)

        click(c.binding.ivLayers)
        // Progress 40 gives alpha 0.41, one hundredth more than progress/100.
        layerOptions(c, 0).findViewById<SeekBar>(R.id.seekBarOpacity)!!.progress = 40
        val first = c.canvasAndStickerList[0]
        assertEquals(0.41f, first.drawerView.alpha, 0.001f)
        // another layer, and the list redrawn, leave the first at its opacity
        click(c.binding.btnAddLayer.cvCardView)
        // row() lays the list out again, so all rows are rebound before the alpha is read.
        c.binding.recLayer.row(0)
        assertEquals(0.41f, first.drawerView.alpha, 0.001f)
    }

    @Test
    fun layerIsDuplicatedClearedAndDeleted() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        val first = c.canvasAndStickerList[0]
        click(c.binding.ivLayers)
        // The copy is inserted at index 1, becomes the layer that takes strokes, and keeps the red
        // pixels.
        layerOptions(c, 0).findViewById<View>(R.id.btnDuplicateLayer)!!.performClick()
        idle()
        assertEquals(2, c.canvasAndStickerList.size)
        val copy = c.canvasAndStickerList[1]
        assertTrue(c.myDrawView === copy.drawerView)
        assertTrue(countColor(copy.drawerView.bitmap, ::isRed) > 0)
        // the copy takes strokes of its own
        c.onSelectColor(Color.BLUE)
        stroke(c, 0.3f)
        // Blue strokes reach the copy's own bitmap and none of them reach the first layer.
        assertTrue(countColor(copy.drawerView.bitmap) { Color.blue(it) > 200 && Color.red(it) < 60 } > 0)
        assertEquals(0, countColor(first.drawerView.bitmap) { Color.blue(it) > 200 && Color.red(it) < 60 })

        click(c.binding.ivLayers)
        // Clear empties only the copy. The first layer keeps its red.
        layerOptions(c, 1).findViewById<View>(R.id.btnClearLayer)!!.performClick()
        assertEquals(0, countColor(copy.drawerView.bitmap) { Color.alpha(it) > 0 })
        assertTrue(countColor(first.drawerView.bitmap, ::isRed) > 0)
        // Delete is confirmed with the positive button. The copy's view then leaves
        // relativeLayout, and the first layer takes strokes again.
        layerOptions(c, 1).findViewById<View>(R.id.btnDeleteLayer)!!.performClick()
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(first), c.canvasAndStickerList)
        assertTrue(c.myDrawView === first.drawerView)
        assertEquals(-1, c.binding.relativeLayout.indexOfChild(copy.drawerView))
    }

    @Test
    fun duplicateOfALowerLayerShowsRightAboveIt() {
        val c = canvas(canvasIntent())
        click(c.binding.btnAddLayer.cvCardView)
        closeLayerSheet(c)
        click(c.binding.ivLayers)
        val (bottom, top) = c.canvasAndStickerList.toList()
        // The bottom of two layers is duplicated. The copy sits at index 1 of the list.
        layerOptions(c, 0).findViewById<View>(R.id.btnDuplicateLayer)!!.performClick()
        idle()
        val stack = listOf(bottom, c.canvasAndStickerList[1], top).map { c.binding.relativeLayout.indexOfChild(it.drawerView) }
        // Child indexes of bottom, copy and top must rise in that order, so the copy is drawn
        // between them.
        assertEquals(stack.sorted(), stack)
    }

    @Test
    fun layersAreReorderedByDraggingARow() {
        val c = canvas(canvasIntent())
        repeat(2) { click(c.binding.btnAddLayer.cvCardView) }
        // the first-run tour leaves the sheet open: it is closed, then opened from the toolbar
        closeLayerSheet(c)
        click(c.binding.ivLayers)
        idle(1000)
        assertEquals(View.VISIBLE, c.binding.layerSheet.visibility)
        val (a, b, top) = c.canvasAndStickerList.toList()
        val list = c.binding.recLayer
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val handle = row.findViewById<View>(R.id.cvCard)!!
        val x = row.left + handle.left + handle.width / 2f
        val y = row.top + handle.top + handle.height / 2f
        // the first row is held by its handle, pulled down past the other two a frame at a time, and let go
        val t = SystemClock.uptimeMillis()
        for (i in 0..11) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Each move pulls the row a tenth further, up to 2.6 row heights at step 10. Step 11
            // releases it at that same spot.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y + row.height * 2.6f * minOf(i, 10) / 10, 0))
            // One 16 ms frame per event lets the drag helper scroll and swap rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        idle(500)
        // The dragged bottom layer a ends at the top, after b and the old top.
        assertEquals(listOf(b, top, a), c.canvasAndStickerList)
        val stack = c.canvasAndStickerList.map { c.binding.relativeLayout.indexOfChild(it.drawerView) }
        // The non-negative, rising child indexes show that the views were restacked in the new
        // list order.
        assertTrue(stack.toString(), stack[0] >= 0 && stack == stack.sorted())
        // The moved layer stays selected at its new position, 2, and still takes strokes.
        assertEquals(2, c.layerListAdapter.selectedPos)
        assertTrue(c.myDrawView === a.drawerView)
    }
}
