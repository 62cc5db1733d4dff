/*
 * Drives the kids drawing feature end to end under Robolectric: the home list of past drawings,
 * the page picker, and the drawing canvas with its brushes, undo and redo, saving and sharing,
 * plus two checks on flood-fill tolerance and undo. Every assertion on the canvas reads pixels
 * from the bitmap that drawing() returns, the last entry of the draw view's paintList. Strokes are
 * synthetic MotionEvents, and each is followed by a draw into a scratch canvas. Helpers at the end
 * build test pages, open the canvas on a square outline, pick brushes and colours, and answer the
 * storage permission request.
 */
package com.taldetec.activity.kidsDesk

import com.taldetec.activity.clearFileProviderRoots
import com.taldetec.activity.countPixels
import com.taldetec.activity.row
import com.taldetec.activity.dialog
import com.taldetec.activity.deskDir
import com.taldetec.activity.idle
import com.taldetec.activity.openFromHome
import com.taldetec.activity.waitFor
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.google.android.material.tabs.TabLayout
import com.taldetec.cutom_view.QueueLinearFloodFiller
import com.taldetec.KEY_PREF_VERSION_KD
import com.taldetec.model.KDPastDrawingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
 * Native graphics mode makes Bitmap and Canvas produce real pixels, so getPixel reads what was
 * actually drawn. The qualifiers fix the screen size, so view and bitmap sizes stay the same from
 * run to run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class KidsDeskTest {

    /**
     * A getter, so each use reads the current application. The cast to TaldeTec gives access to
     * preferences and kdPastDrawingModelBox.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TaldeTec

    @Before
    fun grantStorage() {
        // Every test starts with the image permission granted. saveAnsweringTheStorageRequest
        // revokes it for its own run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        clearFileProviderRoots()
    }

    // ---------------------------------------------------------------- kids home

    @Test
    fun homeListsPastDrawingsAndOpensOne() {
        // the first load rebuilds the list from the desk's folder
        val path = page(deskDir("Kids Desk"), "IMG_1.png").absolutePath
        // The page is named IMG_1.png, so it is solid black. That is why a black centre pixel on
        // the opened canvas shows the saved picture loaded.
        val home = openFromHome(R.id.btn_kids_desk, KDHomeActivity::class.java)
        val list = home.requireViewById<RecyclerView>(R.id.rv_past_drawings)
        waitFor { list.adapter?.itemCount == 1 }

        list.row(0).performClick()

        // The row click should start the canvas with the file's absolute path in the imageUrl
        // extra. That intent is then replayed to build the real activity.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(KidsDeskActivity::class.java.name, open.component!!.className)
        assertEquals(path, open.getStringExtra("imageUrl"))
        val canvas = Robolectric.buildActivity(KidsDeskActivity::class.java, open).setup().get()
        waitFor { canvas.drawing().getPixel(canvas.drawing().width / 2, canvas.drawing().height / 2) == Color.BLACK }
    }

    @Test
    fun homeSharesAndDeletesAPastDrawing() {
        // once rebuilt, the list is what the box holds
        app.preferences.setInt(KEY_PREF_VERSION_KD, 45)
        // The file and the box entry point to the same path. The delete check below can then
        // confirm that both the file on disk and the stored row are removed.
        val file = page(deskDir("Kids Desk"), "IMG_2.png")
        app.kdPastDrawingModelBox.put(KDPastDrawingModel(uriOrPath = file.absolutePath))
        val home = openFromHome(R.id.btn_kids_desk, KDHomeActivity::class.java)
        val list = home.requireViewById<RecyclerView>(R.id.rv_past_drawings)
        waitFor { list.adapter?.itemCount == 1 }

        list.row(0).requireViewById<View>(R.id.btn_share).performClick()
        // The started activity wraps the ACTION_SEND intent in EXTRA_INTENT, as
        // Intent.createChooser does, so the send intent is unwrapped before it is checked.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().endsWith("IMG_2.png"))

        list.row(0).requireViewById<View>(R.id.btn_delete).performClick()
        // Deleting asks for confirmation first, so nothing is removed until the dialog's green
        // button is pressed.
        dialog().requireViewById<View>(R.id.btn_green).performClick()
        idle()
        assertFalse(file.exists())
        assertTrue(app.kdPastDrawingModelBox.all.isEmpty())
        // With the list empty, the empty-state image shows and the RecyclerView is hidden.
        assertEquals(View.VISIBLE, home.requireViewById<View>(R.id.iv_no_drawings).visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun homeCreateOpensThePagePicker() {
        val home = openFromHome(R.id.btn_kids_desk, KDHomeActivity::class.java)
        // No drawings exist here, so the empty-state view, and its create button, is what appears.
        waitFor { home.requireViewById<View>(R.id.iv_no_drawings).visibility == View.VISIBLE }
        home.requireViewById<View>(R.id.btn_create_new_no_drawing).performClick()
        assertEquals(CreateKDCanvasActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // ---------------------------------------------------------------- page picker

    @Test
    fun pickerShowsCategoriesAndOpensAPage() {
        val picker = Robolectric.buildActivity(CreateKDCanvasActivity::class.java).setup().get()
        val tabs = picker.requireViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Shapes", "Home", "Nature"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        idle()
        // The first category's fragment is found by its tag, and its binding root is used as the
        // page RecyclerView. Row 0 is the blank "new" tile and row 1 is the first page.
        val pages = (picker.supportFragmentManager.findFragmentByTag("f0") as CategoryItemFragment).binding.root
        assertEquals(5, pages.adapter!!.itemCount)

        // the "new" tile: a blank canvas
        pages.row(0).requireViewById<View>(R.id.btn_new).performClick()
        assertEquals(KidsDeskActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // a page opens once its picture has loaded (and faded in)
        val image = pages.row(1).requireViewById<ImageView>(R.id.imgView)
        waitFor { image.drawable != null }
        image.performClick()
        val open = shadowOf(app).nextStartedActivity
        // Picture pages are addressed as asset URLs, not file paths, and the picker finishes
        // itself once it has started the canvas.
        assertEquals("file:///android_asset/remote/kids_circle.png", open.getStringExtra("imageUrl"))
        assertTrue(picker.isFinishing)
        val canvas = Robolectric.buildActivity(KidsDeskActivity::class.java, open).setup().get()
        waitFor { canvas.drawing().countPixels { it != Color.WHITE } > 0 }
    }

    @Test
    fun pickerCloses() {
        val picker = Robolectric.buildActivity(CreateKDCanvasActivity::class.java).setup().get()
        picker.requireViewById<View>(R.id.btnClose).performClick()
        // Closing reports this fixed result code before finishing.
        assertEquals(1000, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
    }

    // ---------------------------------------------------------------- the canvas

    @Test
    fun floodFillPaintsInsideTheShapeOnly() {
        val canvas = openCanvasOnSquare()
        // The brush positions used in these tests are 0 pencil, 4 flood fill, 6 stamp and 7
        // glitter.
        canvas.chooseBrush(4) // flood fill
        canvas.chooseColor(0)
        val colour = canvas.selectColor
        val w = canvas.drawing().width
        val h = canvas.drawing().height

        canvas.tap(w / 2f, h / 2f)

        assertEquals(colour, canvas.drawing().getPixel(w / 2, h / 2))
        // (5, 5) lies outside the square outline, so the fill must not leak past the black edge.
        assertEquals(Color.WHITE, canvas.drawing().getPixel(5, 5))
        // This point is 98 px above centre. With the 200 px page centred, that is 2 px into the
        // top edge, inside its 6 px stroke, so the outline itself must stay black.
        assertEquals(Color.BLACK, canvas.drawing().getPixel(w / 2, h / 2 - 100 + 2))
    }

    @Test
    fun pencilStrokeDrawsAndUndoRedoFollowIt() {
        val canvas = openCanvasOnSquare()
        val undo = canvas.requireViewById<View>(R.id.btn_undo)
        val redo = canvas.requireViewById<View>(R.id.btn_redo)
        // 0.3 alpha is the dimmed, unavailable look and 1 is the active look. Undo starts dimmed
        // because nothing has been drawn yet.
        assertEquals(0.3f, undo.alpha)
        canvas.chooseBrush(0) // pencil
        // With the default 10 moves, the finger steps 10 px at a time from x = 20 to x = 120. The
        // midpoint (70, 20) is therefore on the line.
        canvas.stroke(20f, 20f, 120f, 20f)
        assertNotEquals(Color.WHITE, canvas.drawing().getPixel(70, 20))
        assertEquals(1f, undo.alpha)
        assertEquals(0.3f, redo.alpha)

        undo.performClick()
        assertEquals(Color.WHITE, canvas.drawing().getPixel(70, 20))
        assertEquals(1f, redo.alpha)
        assertTrue(redo.isClickable)

        redo.performClick()
        assertNotEquals(Color.WHITE, canvas.drawing().getPixel(70, 20))
        // After redoing the only undone step, nothing is left to redo, so redo stops taking
        // clicks.
        assertFalse(redo.isClickable)
    }

    @Test
    fun customColourFromThePickerBecomesTheBrushColour() {
        val canvas = openCanvasOnSquare()
        canvas.requireViewById<View>(R.id.iv_custom_color_picker).performClick()
        idle()
        val picker = dialog() as androidx.appcompat.app.AlertDialog
        val swatch = picker.requireViewById<android.view.ViewGroup>(R.id.cp_presets).getChildAt(3) as com.vk.module.colorpicker.ColorPanelView
        swatch.performClick()
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The expected colour is the swatch colour forced fully opaque. For example, 0x00FF0000
        // becomes 0xFFFF0000.
        assertEquals(swatch.color or 0xFF000000.toInt(), canvas.selectColor)
    }

    @Test
    fun glitterStrokeLaysTheTexture() {
        val canvas = openCanvasOnSquare()
        canvas.chooseBrush(7) // glitter
        canvas.stroke(20f, 30f, 150f, 30f)
        // The glitter texture need not cover every pixel, so the test asks only for some non-white
        // pixel on the row at y = 30.
        val strip = (20..150).map { canvas.drawing().getPixel(it, 30) }
        assertTrue(strip.any { it != Color.WHITE })
        // This point is 90 px below the stroke, so it shows the texture stayed near the line.
        assertEquals(Color.WHITE, canvas.drawing().getPixel(80, 120))
    }

    @Test
    fun stampBrushStampsTheChosenColourAlongTheStroke() {
        val canvas = openCanvasOnSquare()
        canvas.chooseBrush(6) // stamp
        canvas.stroke(20f, 30f, 150f, 30f)
        // A stamp's shape can reach above or below the finger's line. The search therefore scans
        // every row for an exact selectColor pixel between x = 20 and x = 150.
        assertTrue((0 until canvas.drawing().height).any { y -> (20..150).any { canvas.drawing().getPixel(it, y) == canvas.selectColor } })
    }

    @Test
    fun slowStampStrokeKeepsStampingAwayFromItsStart() {
        val canvas = openCanvasOnSquare()
        canvas.chooseBrush(6) // stamp
        // The finger travels 180 px in 180 moves.
        canvas.stroke(20f, 30f, 200f, 30f, moves = 180) // 1 px a move, so each move passes the stamp spacing at most once
        val d = canvas.drawing()
        // the stamp laid where the finger went down reaches no further than x = 62
        assertTrue((0 until d.height).any { y -> (70 until d.width).any { d.getPixel(it, y) == canvas.selectColor } })
    }

    @Test
    fun eraserClearsTheStroke() {
        val canvas = openCanvasOnSquare()
        canvas.chooseBrush(0)
        canvas.stroke(20f, 20f, 120f, 20f)
        canvas.requireViewById<View>(R.id.btn_eraser).performClick()
        canvas.stroke(10f, 20f, 130f, 20f)
        // The eraser leaves transparent pixels, not white ones. Alpha 0 at the midpoint shows the
        // pencil line from x = 20 to x = 120 was cleared.
        assertEquals(0, Color.alpha(canvas.drawing().getPixel(70, 20)))
    }

    @Test
    fun soundSwitchIsKeptInPrefs() {
        val canvas = Robolectric.buildActivity(KidsDeskActivity::class.java).setup().get()
        canvas.requireViewById<View>(R.id.btn_sound).performClick()
        // The switch state lives in preferences, so a second activity instance starts from the
        // stored value. Its click turns the sound back on.
        assertTrue(canvas.preferences.getBoolean("isSoundOff"))
        val again = Robolectric.buildActivity(KidsDeskActivity::class.java).setup().get()
        again.requireViewById<View>(R.id.btn_sound).performClick()
        assertFalse(again.preferences.getBoolean("isSoundOff"))
    }

    @Test
    fun saveWritesFileAndRowThenShares() {
        val canvas = openCanvasOnSquare()
        val save = canvas.requireViewById<View>(R.id.btn_save)
        save.performClick()
        // Saving finishes on the main looper, so one second of idling lets that work run before
        // the directory is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val saved = canvas.kidsPadDirectory.listFiles()!!.single()
        assertEquals(saved.absolutePath, app.kdPastDrawingModelBox.all.single().uriOrPath)
        // Save stays disabled while the after-save dialog is open and is only re-enabled after its
        // green button is pressed.
        assertFalse(save.isEnabled)
        dialog().requireViewById<View>(R.id.btn_green).performClick()
        idle()
        assertTrue(save.isEnabled)
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().endsWith(saved.name))
    }

    @Test
    fun deniedStoragePermissionGivesTheSaveButtonBackAndSavesNothing() {
        val canvas = saveAnsweringTheStorageRequest(PackageManager.PERMISSION_DENIED)
        idle()
        assertTrue(canvas.requireViewById<View>(R.id.btn_save).isEnabled)
        // The directory may not exist at all, so a null listFiles result counts as nothing saved.
        assertTrue(canvas.kidsPadDirectory.listFiles().isNullOrEmpty())
    }

    @Test
    fun grantedStoragePermissionSavesAndRecordsTheDrawing() {
        val canvas = saveAnsweringTheStorageRequest(PackageManager.PERMISSION_GRANTED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val saved = canvas.kidsPadDirectory.listFiles()!!.single()
        assertEquals(saved.absolutePath, app.kdPastDrawingModelBox.all.single().uriOrPath)
        dialog().requireViewById<View>(R.id.btn_green).performClick()
        idle()
        assertTrue(canvas.requireViewById<View>(R.id.btn_save).isEnabled)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val canvas = Robolectric.buildActivity(KidsDeskActivity::class.java).setup().get()
        canvas.requireViewById<View>(R.id.btn_home).performClick()
        // The first press only shows a confirmation dialog. The activity finishes only when
        // tvOkayReset is clicked.
        assertFalse(canvas.isFinishing)
        dialog().requireViewById<View>(R.id.tvOkayReset).performClick()
        assertTrue(canvas.isFinishing)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun fillReachesColoursWithinTheToleranceOnly() {
        val bitmap = Bitmap.createBitmap(30, 1, Bitmap.Config.ARGB_8888)
        for (x in 0 until 10) bitmap.setPixel(x, 0, Color.rgb(200, 200, 200))
        // 240 is 40 away from the start colour of 200, within the tolerance of 50, so x = 10 to 19
        // is filled. At 140, the third run is 60 away, so the fill stops at x = 20.
        for (x in 10 until 20) bitmap.setPixel(x, 0, Color.rgb(240, 240, 240)) // 40 away
        for (x in 20 until 30) bitmap.setPixel(x, 0, Color.rgb(140, 140, 140)) // 60 away from 200
        val filler = QueueLinearFloodFiller(bitmap, Color.rgb(200, 200, 200), Color.RED)
        filler.setTolerance(50)
        val filled = filler.floodFill(0, 0)
        assertEquals(Color.RED, filled.getPixel(15, 0))
        assertEquals(Color.rgb(140, 140, 140), filled.getPixel(25, 0))
    }

    @Test
    fun undoKeepsTheBasePicture() {
        val canvas = openCanvasOnSquare()
        canvas.requireViewById<View>(R.id.btn_undo).performClick()
        // Undo with no strokes leaves the single base entry in place, and the outline stays black.
        assertEquals(1, canvas.binding.myDrawView.paintList.size)
        assertEquals(Color.BLACK, canvas.drawing().getPixel(canvas.drawing().width / 2, canvas.drawing().height / 2 - 100 + 2))
    }

    // ---------------------------------------------------------------- helpers

    /** A white page with a black square outline, 200 px wide, or a solid black page (name IMG_*). */
    private fun page(dir: File, name: String): File {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        // IMG_ names are the home screen's saved drawings. Any other name is a colouring page.
        if (name.startsWith("IMG_")) {
            c.drawColor(Color.BLACK)
        } else {
            c.drawColor(Color.WHITE)
            // The stroke is centred on the rectangle's edges, so a rect from 3 to 197 with width 6
            // paints 0..6 and 194..200. The outline touches the bitmap border and leaves the
            // interior white.
            c.drawRect(3f, 3f, 197f, 197f, Paint().apply { style = Paint.Style.STROKE; strokeWidth = 6f; color = Color.BLACK })
        }
        // Folders are created here, so callers may pass a desk or cache folder that does not exist
        // yet.
        dir.mkdirs()
        val file = File(dir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun openCanvasOnSquare(): KidsDeskActivity {
        val file = page(app.cacheDir, "square.png")
        val intent = Intent(app, KidsDeskActivity::class.java).putExtra("imageUrl", file.absolutePath)
        val canvas = Robolectric.buildActivity(KidsDeskActivity::class.java, intent).setup().get()
        // The canvas is returned only once the outline's top edge shows black at the probe point,
        // which means the page has been loaded into the drawing.
        waitFor {
            val d = canvas.drawing()
            d.getPixel(d.width / 2, d.height / 2 - 100 + 2) == Color.BLACK
        }
        return canvas
    }

    /** Save is pressed without the storage permission (the button dims) and the request is answered with [result]. */
    private fun saveAnsweringTheStorageRequest(result: Int): KidsDeskActivity {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val canvas = openCanvasOnSquare()
        val save = canvas.requireViewById<View>(R.id.btn_save)
        save.performClick()
        idle()
        assertFalse(save.isEnabled)
        val request = shadowOf(canvas).lastRequestedPermission
        // The grant is made before the result is delivered, so any permission check the activity
        // makes afterwards also sees the permission granted.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        canvas.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        return canvas
    }

    /**
     * Every pixel check reads this bitmap, the top entry of paintList, as the current picture.
     */
    private fun KidsDeskActivity.drawing(): Bitmap = binding.myDrawView.paintList.last().drawBitmap

    private fun KidsDeskActivity.chooseBrush(position: Int) {
        // The brush list is opened and the looper idled, so its rows exist before the row at
        // position is clicked.
        requireViewById<View>(R.id.btn_choose_brush).performClick()
        idle()
        binding.rvBrush.row(position).requireViewById<View>(R.id.img_brush).performClick()
        idle()
    }

    private fun KidsDeskActivity.chooseColor(position: Int) {
        requireViewById<View>(R.id.btnColorPicker).performClick()
        idle()
        binding.rvColor.row(position).requireViewById<View>(R.id.ivColor).performClick()
        idle()
    }

    /**
     * A tap is a stroke that starts and ends at the same point: a down, 10 moves in place and an
     * up.
     */
    private fun KidsDeskActivity.tap(x: Float, y: Float) = stroke(x, y, x, y)

    private fun KidsDeskActivity.stroke(x1: Float, y1: Float, x2: Float, y2: Float, moves: Int = 10) {
        val view = binding.myDrawView
        val t = SystemClock.uptimeMillis()
        // the view paints the stroke into its picture when it is drawn, so a frame follows each event
        val frame = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        view.draw(frame)
        for (i in 1..moves) {
            // Move i lies i/moves of the way along the line, with timestamps 10 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves, 0))
            view.draw(frame)
        }
        // The up event is stamped 100 ms after the last move and lands exactly on the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 10 + 100, MotionEvent.ACTION_UP, x2, y2, 0))
        idle()
    }

}
