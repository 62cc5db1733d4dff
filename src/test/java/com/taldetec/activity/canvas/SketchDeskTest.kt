package com.taldetec.activity.canvas

import com.taldetec.activity.clearFileProviderRoots
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.KEY_CANVAS_SIZE
import com.taldetec.KEY_PAST_DRAWING_PATH
import com.taldetec.model.PastDrawingModel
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SketchDeskTest {

    private val app get() = RuntimeEnvironment.getApplication() as TaldeTec

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        app.pastDrawingModelBox.removeAll()
        clearFileProviderRoots()
        // preventDoubleClick's process-wide timestamp outlives a test; the clock starts again.
        com.taldetec.ConstantKt::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the IO-scope list loading finish, then runs its main-thread part. */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
        }
        assertTrue(what())
    }

    private fun png(dir: File, name: String, color: Int, w: Int = 40, h: Int = 60): File {
        dir.mkdirs()
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return File(dir, name).also { f -> FileOutputStream(f).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The screens drop clicks that come within 800 ms (canvas) or 2 s (home sheet) of the last. */
    private fun click(v: View) {
        idle(2100); v.performClick(); idle()
    }

    private fun sketchDir(name: String) =
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir, name)

    private fun closeLayerSheet(c: CanvasActivity) {
        if (c.binding.layerSheet.visibility == View.VISIBLE) { c.onBackPressed(); idle(1000) }
    }

    /** Taps a row of the ⋮ popup menu (share, delete) that is showing. */
    private fun menuItem(pos: Int) {
        val list = shadowOf(app).latestPopupWindow.contentView as? ListView
            ?: (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ListView
        list.performItemClick(list.adapter.getView(pos, null, list), pos, list.adapter.getItemId(pos))
        idle()
    }

    private fun home() = Robolectric.buildActivity(CreateCanvasActivity::class.java).setup().get().also { idle() }

    private fun canvas(intent: Intent) =
        Robolectric.buildActivity(CanvasActivity::class.java, intent).setup().get().also { idle(500) }

    private fun canvasIntent(size: String = "1:1") =
        Intent(app, CanvasActivity::class.java).putExtra(KEY_CANVAS_SIZE, size)

    private fun stroke(a: CanvasActivity, y: Float = 0.5f) {
        val v = a.myDrawView
        val t = SystemClock.uptimeMillis()
        val x0 = v.width * 0.2f; val x1 = v.width * 0.8f; val yy = v.height * y
        // Pen strokes reach the layer bitmap when the view draws a frame, so one is drawn per move.
        val frame = Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, yy, 0))
        for (i in 1..10) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, yy, 0))
            v.draw(frame)
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, yy, 0))
        idle()
    }

    private fun rows(type: String) = app.pastDrawingModelBox.all.filter { it.drawingType == type }

    private fun countColor(b: Bitmap, match: (Int) -> Boolean): Int {
        var n = 0
        for (x in 0 until b.width step 2) for (y in 0 until b.height step 2) if (match(b.getPixel(x, y))) n++
        return n
    }

    private fun isRed(c: Int) = Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60

    // ---------------------------------------------------------------- job 1: Sketch home

    @Test
    fun pickSizeInlineAndFromSheetOpensCanvasAtThatRatio() {
        val home = home()
        val sizes = home.findViewById<RecyclerView>(R.id.rvCanvasSize)!!
        sizes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CanvasActivity::class.java.name, started.component!!.className)
        assertEquals("1200:1920", started.getStringExtra(KEY_CANVAS_SIZE))

        click(home.findViewById<View>(R.id.layoutCanvasSize)!!.findViewById<View>(R.id.btnMore)!!)
        val sheet = home.selectCanvasSizeBottomSheetDialogFragment!!
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.rvBackgroundListImage)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        assertEquals("11:17", shadowOf(home).nextStartedActivity.getStringExtra(KEY_CANVAS_SIZE))

        val c = canvas(started)
        val frame = c.binding.frameLayout
        assertEquals("1200:1920", (frame.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        assertEquals(1920.0 / 1200.0, frame.height.toDouble() / frame.width, 0.02)
    }

    @Test
    fun listsDrawingsAndDraftsFromDbAndOpensOne() {
        val drawing = png(sketchDir("Sketch Desk"), "IMG_1.png", Color.RED)
        png(sketchDir("Sketch Desk Drafts"), "IMG_2.png", Color.BLUE)
        val home = home()
        waitFor { (home.findViewById<RecyclerView>(R.id.rvPastDrawing)!!.adapter?.itemCount ?: 0) == 2 }
        assertEquals(1, rows("TYPE_GALLERY").size)
        assertEquals("2:3", rows("TYPE_GALLERY")[0].canvasSizeRatio)
        assertEquals(1, home.findViewById<RecyclerView>(R.id.rvPastDrawingDraft)!!.adapter!!.itemCount)

        val rv = home.findViewById<RecyclerView>(R.id.rvPastDrawing)!!
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgView)!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(drawing.absolutePath, started.getStringExtra(KEY_PAST_DRAWING_PATH))

        val c = canvas(started)
        assertTrue(c.isDrawingSaved)
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) > 0)
    }

    @Test
    fun menuSharesTheFileAndDeletesFileAndRow() {
        val drawing = png(sketchDir("Sketch Desk"), "IMG_3.png", Color.RED)
        val home = home()
        val rv = home.findViewById<RecyclerView>(R.id.rvPastDrawing)!!
        waitFor { (rv.adapter?.itemCount ?: 0) == 2 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        val more = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_more)!!

        click(more)
        menuItem(0)
        val chooser = shadowOf(home).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("IMG_3.png"))

        click(more)
        menuItem(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle()
        assertFalse(drawing.exists())
        waitFor { rows("TYPE_GALLERY").isEmpty() }
    }

    // ---------------------------------------------------------------- job 2: canvas

    @Test
    fun strokeWithPickedColourIsInTheSavedFileAndGalleryRow() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        click(c.findViewById<View>(R.id.ivSave)!!)
        idle(3000)
        val saved = c.sketchDirectory.listFiles()!!.single()
        val bytes = saved.readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertTrue(countColor(bitmap, ::isRed) > 10)
        assertEquals(saved.absolutePath, rows("TYPE_GALLERY").single().uriOrPath)
        assertTrue(c.isDrawingSaved)
    }

    @Test
    fun eraserRemovesTheStroke() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        assertTrue(countColor(c.myDrawView.bitmap, ::isRed) > 0)
        click(c.findViewById<View>(R.id.ivEraser)!!)
        c.onEraserSelect(100)
        stroke(c)
        assertEquals(0, countColor(c.myDrawView.bitmap, ::isRed))
    }

    @Test
    fun undoAndRedoTheStroke() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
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
        val draft = c.sketchCacheDirectory.listFiles()!!.single()
        assertEquals(draft.absolutePath, rows("TYPE_DRAFT").single().uriOrPath)
        assertTrue(rows("TYPE_GALLERY").isEmpty())
        assertEquals(1000, shadowOf(c).resultCode)
        assertTrue(c.isFinishing)
    }

    @Test
    fun filledRectangleShapeIsDrawn() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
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
    fun shareStartsAChooserWithTheDrawing() {
        val c = canvas(canvasIntent())
        c.onSelectColor(Color.RED)
        stroke(c)
        click(c.findViewById<View>(R.id.ivShare)!!)
        idle(3000)
        val share = shadowOf(c).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", share.type)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertFalse(c.isDrawingSaved)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun layersStopAtTen() {
        val c = canvas(canvasIntent())
        repeat(12) { click(c.binding.btnAddLayer.cvCardView) }
        assertEquals(10, c.canvasAndStickerList.size)
    }

    @Test
    fun backOnSavedOrEmptyCanvasWritesNoDraft() {
        val c = canvas(canvasIntent())
        closeLayerSheet(c)
        c.onBackPressed()
        idle(3000)
        assertTrue(rows("TYPE_DRAFT").isEmpty())
        assertTrue(c.isFinishing)
    }
}
