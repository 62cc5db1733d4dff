/*
 * Exercises the photo editor and its home screen under Robolectric with native graphics, by
 * clicking bound views, feeding in synthetic touch events and activity results, and reading pixels
 * from the rendered result. Each test photo is a single-colour PNG written by photo(), so any
 * pixel that differs from that colour shows an edit. capture() draws the editor's canvas layout
 * into a bitmap so those pixels can be read. grantAndForgetStaticState runs before every test and
 * resets a static click timestamp, because the editor ignores clicks that come too soon after the
 * last one. module() repeats that wait before each toolbar click, and stroke(), tap() and
 * twoFingers() build the gesture sequences the views consume.
 */
package com.taldetec.activity.photopad

import com.taldetec.activity.clearFileProviderRoots
import com.taldetec.activity.countPixels
import com.taldetec.activity.dialog
import com.taldetec.activity.idle
import com.taldetec.activity.waitFor
import com.taldetec.activity.deskDir
import com.taldetec.activity.openFromHome
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.ConstantKt
import com.taldetec.KEY_PREF_VERSION_PD
import com.taldetec.model.PDPastDrawingModel
import com.vk.module.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * The fixed screen qualifier keeps layout sizes, and so the pixel coordinates the asserts read,
 * the same from run to run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PhotoDeskTest {

    /**
     * Read again on every access; the cast throws if the application is not a TaldeTec.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TaldeTec
    /**
     * Most photos are filled with this colour: openEditor waits until the canvas centre shows it,
     * and asserts compare against it to show that a pixel still holds the untouched photo.
     */
    private val red = Color.rgb(200, 40, 40)

    @Before
    fun grantAndForgetStaticState() {
        // Both permissions the gallery and camera flows may ask for are granted up front, so the
        // tests see the picker and capture intents.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // preventDoubleClick keeps its time in a static field across tests
        ConstantKt::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // and needs a clock past its one second, as on a device that has been up a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clearFileProviderRoots()
    }

    // ---------------------------------------------------------------- photo home

    @Test
    fun homeStartsANewPhotoFromStockGalleryAndCamera() {
        // With an empty box the home shows the no-drawings hint together with its arrow animation.
        val home = openFromHome(R.id.btn_photo_desk, PDHomeActivity::class.java)
        waitFor { home.binding.llNoDrawings.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.binding.arrowAnim.visibility)

        // The stock button opens the editor without an imageUrl;
        // withoutAPhotoTheEditorOpensTheBundledOne covers how the editor handles that case.
        home.binding.btnStock.performClick()
        val stock = shadowOf(app).nextStartedActivity
        assertEquals(PhotoPadActivity::class.java.name, stock.component!!.className)
        assertNull(stock.getStringExtra("imageUrl"))

        home.binding.btnGallery.performClick()
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picked = Uri.fromFile(photo("picked.png", red))
        // The picked file Uri is fed back through the same picker intent, and the home is expected
        // to pass its string on as imageUrl, flagged isFromPastDrawing.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        val fromGallery = shadowOf(app).nextStartedActivity
        assertEquals(PhotoPadActivity::class.java.name, fromGallery.component!!.className)
        assertEquals(picked.toString(), fromGallery.getStringExtra("imageUrl"))
        assertTrue(fromGallery.getBooleanExtra("isFromPastDrawing", false))

        home.binding.btnCamera.performClick()
        val camera = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera result carries an empty Intent, so the photo's location can only be the
        // EXTRA_OUTPUT Uri that the home put on the capture intent.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        val fromCamera = shadowOf(app).nextStartedActivity
        assertEquals(PhotoPadActivity::class.java.name, fromCamera.component!!.className)
        assertEquals(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString(), fromCamera.getStringExtra("imageUrl"))

        home.binding.btnHome.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun cameraPhotoArrivesAfterTheHomeIsRecreated() {
        // setup() drives the activity through create, start and resume without the home-screen
        // helper.
        val controller = Robolectric.buildActivity(PDHomeActivity::class.java).setup()
        controller.get().binding.btnCamera.performClick()
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        // The activity is destroyed and rebuilt, and the result is then dispatched to the new
        // instance under the old request code. The assert requires the first instance's output Uri
        // to survive into the second one.
        controller.recreate()
        controller.get().activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, Intent())
        val fromCamera = shadowOf(app).nextStartedActivity
        assertEquals(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString(), fromCamera.getStringExtra("imageUrl"))
    }

    @Test
    fun homeListsOpensSharesAndDeletesPastPhotos() {
        // once rebuilt, the list is what the box holds
        app.preferences.setInt(KEY_PREF_VERSION_PD, 45)
        val file = photo("IMG_1.png", red, deskDir("Photo Desk"))
        // The row points at a file in the Photo Desk folder, so deleting it later can be checked
        // on disk.
        app.pdPastDrawingModelBox.put(PDPastDrawingModel(uriOrPath = file.absolutePath))
        val home = openFromHome(R.id.btn_photo_desk, PDHomeActivity::class.java)
        val list = home.binding.rvPastDrawings
        waitFor { list.adapter?.itemCount == 1 }

        list.item(0).requireViewById<View>(R.id.imgView).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(PhotoPadActivity::class.java.name, open.component!!.className)
        assertEquals(file.absolutePath, open.getStringExtra("imageUrl"))

        // Menu position 0 shares. The started intent carries the send intent under EXTRA_INTENT,
        // as a chooser does.
        menuItem(list, 0)
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().endsWith("IMG_1.png"))

        // Menu position 1 deletes once btn_green confirms; the file, the row and the list all go,
        // and the empty hint comes back.
        menuItem(list, 1)
        dialog().requireViewById<View>(R.id.btn_green).performClick()
        idle()
        assertFalse(file.exists())
        assertTrue(app.pdPastDrawingModelBox.all.isEmpty())
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, home.binding.llNoDrawings.visibility)
    }

    // ---------------------------------------------------------------- the editor

    @Test
    fun changingThePhotoClearsTheEditsOnceConfirmed() {
        val pad = openEditor(photo("a.png", red).absolutePath)
        pad.module(pad.binding.btnBrush)
        pad.binding.myDrawView.stroke(100f, 100f, 300f, 100f)
        pad.addFirstSticker()
        // Each stroke adds one entry (see the brush test), and the list must already hold one
        // before any stroke, so two entries here means the sticker added none.
        assertEquals(2, pad.binding.myDrawView.paintList.size)

        pad.binding.ivGallery.performClick()
        idle()
        // The gallery icon opens a popup window whose btnGallery button starts the picker.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.btnGallery).performClick()
        val picker = shadowOf(pad).nextStartedActivityForResult
        val green = Color.rgb(40, 180, 60)
        shadowOf(pad).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo("b.png", green))))
        idle()
        // The editor asks before discarding edits; the photo only changes after tvOkayReset is
        // tapped.
        assertEquals(pad.getString(R.string.txt_question_editing_cleared), dialog().requireViewById<android.widget.TextView>(R.id.tvSubTitleReset).text.toString())
        dialog().requireViewById<View>(R.id.tvOkayReset).performClick()
        waitFor { pad.capture().center() == green }

        // The confirmed change leaves the single starting entry, no stickers, and an undo button
        // dimmed to 0.3 alpha.
        assertEquals(1, pad.binding.myDrawView.paintList.size)
        assertTrue(pad.binding.stickerView.stickers.isEmpty())
        assertEquals(0.3f, pad.binding.ivUndoBrush.alpha, 0.01f)
    }

    @Test
    fun effectPreviewsArePaintedWhereTheFingerGoesAndUndone() {
        val pad = openEditor(photo("c.png", red).absolutePath)
        val strip = pad.binding.rvFilters
        // The strip has 18 effects. Scrolling each one into view binds it, and the next assert
        // needs every preview to exist once all of them have been bound.
        assertEquals(18, pad.filterList.size)
        for (i in 0 until 18) strip.item(i)
        assertTrue(pad.filterList.all { it.filteredBitmap != null })
        // Position 5 is the grayscale effect; its preview centre must differ from the red source.
        val gray = pad.filterList[5]
        assertEquals(pad.getString(R.string.filter_grayscale), gray.filterName)
        assertNotEquals(red, gray.filteredBitmap!!.center())

        strip.item(5).requireViewById<View>(R.id.filteredImageView).performClick()
        val mosaic = pad.binding.mosaicView
        // The stroke runs along y = 300 from x = 40 to x = 370. (200, 300) lies on it and should
        // take the preview's pixel, while (200, 100) lies off it and stays red.
        mosaic.stroke(40f, 300f, 370f, 300f)
        val painted = pad.capture()
        assertEquals(gray.filteredBitmap!!.getPixel(200, 300), painted.getPixel(200, 300))
        assertEquals(red, painted.getPixel(200, 100))

        // Undo brings back the red photo under the stroke, and redo paints the effect back.
        pad.binding.ivUndoMosaic.performClick()
        assertEquals(red, pad.capture().getPixel(200, 300))
        pad.binding.ivRedoMosaic.performClick()
        assertEquals(gray.filteredBitmap!!.getPixel(200, 300), pad.capture().getPixel(200, 300))
    }

    @Test
    fun effectAppliesToTheWholePhotoAndResetsToTheOriginal() {
        val pad = openEditor(photo("d.png", red).absolutePath)
        val strip = pad.binding.rvFilters
        strip.item(3).requireViewById<View>(R.id.filteredImageView).performClick()
        // Position 3 is taken as the effect whose preview is compared after applying.
        val inverted = pad.filterList[3].filteredBitmap!!

        // The first apply asks for confirmation and then fills the whole mosaic, so any point such
        // as (50, 50) shows the effect.
        pad.binding.ivApplyFilter.performClick()
        dialog().requireViewById<View>(R.id.tvOkayReset).performClick()
        assertTrue(pad.binding.mosaicView.isFilledWholeMosaic())
        assertEquals(inverted.getPixel(50, 50), pad.capture().getPixel(50, 50))
        // now the finger takes the effect away again
        pad.binding.mosaicView.stroke(40f, 300f, 370f, 300f)
        assertEquals(red, pad.capture().getPixel(200, 300))

        // Once the mosaic is full, the same button asks to reset to the original instead.
        // Confirming empties the mosaic and shows red again.
        pad.binding.ivApplyFilter.performClick()
        assertEquals(pad.getString(R.string.txt_question_reset_original_image), dialog().requireViewById<android.widget.TextView>(R.id.tvSubTitleReset).text.toString())
        dialog().requireViewById<View>(R.id.tvOkayReset).performClick()
        assertFalse(pad.binding.mosaicView.isFilledWholeMosaic())
        assertEquals(red, pad.capture().getPixel(50, 50))
    }

    @Test
    fun framesOverlayThePhotoAndOriginalTakesThemOff() {
        val pad = openEditor(photo("e.png", red).absolutePath)
        pad.module(pad.binding.btnFrame)
        val frames = pad.binding.rvFrames
        // The frame strip holds 21 entries. Item 1 puts a frame drawable over the photo, visible
        // at (6, 300) near the left edge, and item 0 takes the frame off.
        assertEquals(21, frames.adapter!!.itemCount)
        frames.item(1).requireViewById<View>(R.id.filteredImageView).performClick()
        assertNotNull(pad.binding.mainFrameImageView.drawable)
        assertEquals(Color.parseColor("#3DCC42"), pad.capture().getPixel(6, 300))
        frames.item(0).requireViewById<View>(R.id.filteredImageView).performClick()
        assertNull(pad.binding.mainFrameImageView.drawable)
        assertEquals(red, pad.capture().getPixel(6, 300))
    }

    @Test
    fun brushesDrawInTheChosenColourAndEraseUndoRedoAndClear() {
        val pad = openEditor(photo("f.png", red).absolutePath)
        pad.module(pad.binding.btnBrush)
        val draw = pad.binding.myDrawView

        // each brush leaves a mark of its own
        var y = 60f
        // Each brush draws its own horizontal line, at y = 60, 130, 200, 270 and 340 in turn.
        for (brush in listOf(pad.binding.btnPencil, pad.binding.btnPen, pad.binding.btnFountain, pad.binding.btnMarker, pad.binding.btnWaterBrush)) {
            brush.performClick()
            val before = draw.paintList.size
            draw.stroke(60f, y, 350f, y)
            assertEquals(before + 1, draw.paintList.size)
            // The new entry's bitmap must have more non-transparent pixels than the entry before
            // it, so a brush that leaves no mark fails. At the first pass, before - 1 refers to
            // the starting entry.
            assertTrue(draw.paintList.last().drawBitmap.countPixels { Color.alpha(it) > 0 } > draw.paintList[before - 1].drawBitmap.countPixels { Color.alpha(it) > 0 })
            y += 70f
        }

        // pen in black, with a wider paint
        pad.binding.btnPen.performClick()
        // Swatch 4 is taken to be black, and the pixel checked on the line at y = 500 must come
        // out black.
        pad.binding.rvColor.item(4).requireViewById<View>(R.id.ivColor).performClick()
        draw.stroke(60f, 500f, 350f, 500f)
        assertEquals(Color.BLACK, pad.capture().getPixel(200, 500))

        pad.binding.ivUndoBrush.performClick()
        assertEquals(red, pad.capture().getPixel(200, 500))
        pad.binding.ivRedoBrush.performClick()
        assertEquals(Color.BLACK, pad.capture().getPixel(200, 500))

        pad.binding.btnEraser.performClick()
        // A vertical eraser stroke at x = 200 crosses the black line there. It brings back red at
        // (200, 500) and leaves (100, 500) black.
        draw.stroke(200f, 450f, 200f, 550f)
        assertEquals(red, pad.capture().getPixel(200, 500))
        assertEquals(Color.BLACK, pad.capture().getPixel(100, 500))

        // Clear asks first; after confirming, the last entry's bitmap has no visible pixel.
        pad.binding.btnClear.performClick()
        dialog().requireViewById<View>(R.id.tvOkayReset).performClick()
        assertEquals(0, draw.paintList.last().drawBitmap.countPixels { Color.alpha(it) > 0 })
    }

    @Test
    fun slowPencilStrokeIsStampedAllAlong() {
        val pad = openEditor(photo("f.png", red).absolutePath)
        pad.module(pad.binding.btnBrush)
        pad.binding.btnPencil.performClick()
        val draw = pad.binding.myDrawView
        // 290 px across divided over 290 moves gives the 1 px step.
        draw.stroke(60f, 100f, 350f, 100f, moves = 290) // 1 px a move, so each move passes the pencil's stamp spacing once
        val b = draw.paintList.last().drawBitmap
        // Every column from 150 to 350 must have a mark within 5 px of the y = 100 line, so the
        // stroke has no gaps.
        assertTrue((150..350).all { x -> (95..105).any { Color.alpha(b.getPixel(x, it)) > 0 } })
    }

    @Test
    fun stickerCategoriesComeFromTheAssetsAndATapAddsOne() {
        val pad = openEditor(photo("h.png", red).absolutePath)
        pad.module(pad.binding.btnSticker)
        val tabs = pad.binding.tabCategories
        // The 14 tabs are read from the assets, with Animal first. addFirstSticker puts exactly
        // one sticker on the view.
        assertEquals(14, tabs.tabCount)
        assertEquals("Animal", tabs.getTabAt(0)!!.text.toString())
        pad.addFirstSticker()
        assertEquals(1, pad.binding.stickerView.stickers.size)
    }

    @Test
    fun textComesFromTheEditorAndADoubleTapEditsItInPlace() {
        val pad = openEditor(photo("t.png", red).absolutePath)
        pad.module(pad.binding.btnAddText)
        // The text editor dialog yields exactly one TextSticker holding the typed text.
        editor(pad, "Hi")
        val view = pad.binding.stickerView
        val sticker = view.stickers.single() as TextSticker
        assertEquals("Hi", sticker.addTextProperties.text)

        // Two taps on the sticker at the view centre reopen the editor. Saving then updates that
        // same sticker object rather than adding a new one.
        view.tap(view.width / 2f, view.height / 2f)
        view.tap(view.width / 2f, view.height / 2f)
        editor(pad, "Yo")
        assertEquals(sticker, view.stickers.single())
        assertEquals("Yo", sticker.addTextProperties.text)
    }

    @Test
    fun pinchZoomsWithoutDrawingAndDrawingGoesOnAfter() {
        val pad = openEditor(photo("i.png", red).absolutePath)
        pad.module(pad.binding.btnBrush)
        val zoom = pad.binding.zoomLayout
        val strokes = pad.binding.myDrawView.paintList.size
        // The first finger stays at (150, 300). The second comes down at (150, 250) and moves 10
        // px left and 10 px down per step, ending at (-50, 450), so the gap between the fingers
        // grows from 50 px to 250 px.
        val t = SystemClock.uptimeMillis()
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150f, 300f, 0))
        // OR-ing 1 shifted by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the one going
        // down.
        zoom.dispatchTouchEvent(twoFingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f, 250f))
        for (i in 1..20) zoom.dispatchTouchEvent(twoFingers(t, t + 10 + i * 20, MotionEvent.ACTION_MOVE, 150f - i * 10, 250f + i * 10))
        zoom.dispatchTouchEvent(twoFingers(t, t + 500, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), -50f, 450f))
        zoom.dispatchTouchEvent(MotionEvent.obtain(t, t + 520, MotionEvent.ACTION_UP, 150f, 300f, 0))
        // The clock moves a second ahead so that delayed zoom work can finish before the zoom is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        idle()
        assertTrue(zoom.zoom > 1.1f)
        // The pinch must not have added a stroke, yet a single-finger stroke afterwards still
        // draws.
        assertEquals(strokes, pad.binding.myDrawView.paintList.size)

        pad.binding.myDrawView.stroke(100f, 100f, 300f, 100f)
        assertEquals(strokes + 1, pad.binding.myDrawView.paintList.size)
    }

    @Test
    fun saveWritesTheEditsToAFileAndARowThenShares() {
        val pad = openEditor(photo("j.png", red).absolutePath)
        pad.module(pad.binding.btnBrush)
        pad.binding.btnPen.performClick()
        pad.binding.rvColor.item(4).requireViewById<View>(R.id.ivColor).performClick()
        pad.binding.myDrawView.stroke(60f, 500f, 350f, 500f)
        pad.addFirstSticker()
        // The sticker layer is rendered before saving so its opaque pixels can be looked for in
        // the saved file.
        val stickers = pad.binding.stickerView.createBitmap()

        // The share button first saves: a row appears, its file lies in photoDeskDirectory, and a
        // success dialog is shown.
        pad.module(pad.binding.ivShare)
        waitFor { app.pdPastDrawingModelBox.all.isNotEmpty() }
        val path = app.pdPastDrawingModelBox.all.single().uriOrPath
        assertEquals(pad.photoDeskDirectory, File(path).parentFile)
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertEquals(pad.getString(R.string.txt_artwork_save_successfully), dialog().requireViewById<android.widget.TextView>(R.id.txt_title).text.toString())

        val saved = BitmapFactory.decodeFile(path)
        assertEquals(Color.BLACK, saved.getPixel(200, 500))
        var found = 0
        // Every 7th pixel of the sticker layer is sampled. Each fully opaque sample must appear
        // unchanged at the same point of the saved image, and more than 20 hits show the sticker
        // really was part of it.
        for (x in 0 until stickers.width step 7) for (y in 0 until stickers.height step 7) {
            val p = stickers.getPixel(x, y)
            if (Color.alpha(p) == 255) { assertEquals(p, saved.getPixel(x, y)); found++ }
        }
        assertTrue(found > 20)

        // Confirming the dialog shares the saved file through a chooser, and the share button is
        // enabled again afterwards.
        dialog().requireViewById<View>(R.id.btn_green).performClick()
        idle()
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().endsWith(File(path).name))
        assertTrue(pad.binding.ivShare.isEnabled)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val pad = openEditor(photo("k.png", red).absolutePath)
        // Back asks first: cancel keeps the editor open and okay finishes it.
        pad.binding.ivBack.performClick()
        dialog().requireViewById<View>(R.id.tvCancelReset).performClick()
        assertFalse(pad.isFinishing)
        pad.binding.ivBack.performClick()
        dialog().requireViewById<View>(R.id.tvOkayReset).performClick()
        assertTrue(pad.isFinishing)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun withoutAPhotoTheEditorOpensTheBundledOne() {
        // With no extras at all, the editor must show the bundled pd_default_source image once its
        // filters are ready.
        val pad = Robolectric.buildActivity(PhotoPadActivity::class.java).setup().get()
        waitFor { pad.filterList.size == 18 && pad.binding.mainImageView.drawable != null }
        val stock = BitmapFactory.decodeResource(pad.resources, R.drawable.pd_default_source)
        waitFor { pad.capture().center() == stock.center() }
    }

    @Test
    fun homeRebuildsTheListFromTheFolderOncePerVersion() {
        // No version is preset here, so opening the home scans the folder, adds one row for IMG_9
        // and stores version 45.
        val dir = deskDir("Photo Desk")
        val file = photo("IMG_9.png", red, dir)
        val home = openFromHome(R.id.btn_photo_desk, PDHomeActivity::class.java)
        waitFor { home.binding.rvPastDrawings.adapter?.itemCount == 1 }
        assertEquals(listOf(file.absolutePath), app.pdPastDrawingModelBox.all.map { it.uriOrPath })
        assertEquals(45, home.preferences.getInt(KEY_PREF_VERSION_PD))

        // once rebuilt, the box and not the folder is what the list shows
        photo("IMG_10.png", red, dir)
        // IMG_10 is added to the folder after the rebuild, but the reopened home still lists one
        // item, because it reads the box and not the folder.
        home.binding.btnHome.performClick()
        val again = openFromHome(R.id.btn_photo_desk, PDHomeActivity::class.java)
        waitFor { again.binding.rvPastDrawings.adapter != null }
        assertEquals(1, again.binding.rvPastDrawings.adapter!!.itemCount)
    }

    // ---------------------------------------------------------------- helpers

    private fun openEditor(path: String): PhotoPadActivity {
        // These extras match what the home sends for a photo picked from the gallery.
        val intent = Intent(app, PhotoPadActivity::class.java).putExtra("isFromPastDrawing", true).putExtra("imageUrl", path)
        val pad = Robolectric.buildActivity(PhotoPadActivity::class.java, intent).setup().get()
        // Waiting for 18 effects and a red centre makes sure both the effect strip and the photo
        // have loaded before the test goes on.
        waitFor { pad.filterList.size == 18 && pad.capture().center() == red }
        return pad
    }

    private fun PhotoPadActivity.module(button: View) {
        // Advancing 1100 ms passes the one-second click guard counted from any earlier click. The
        // later 500 ms lets delayed panel work settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        button.performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idle()
    }

    private fun PhotoPadActivity.addFirstSticker() {
        module(binding.btnSticker)
        // The fragment tagged f0 is cast to StickerFragment, and the cast throws if it is anything
        // else; the first item of its grid is the sticker that gets added.
        val grid = (supportFragmentManager.findFragmentByTag("f0") as StickerFragment).binding.rvSticker
        grid.item(0).performClick()
        idle()
    }

    private fun editor(pad: PhotoPadActivity, text: String) {
        // The first idle lets the dialog fragment attach before it is looked up by tag; the text
        // is then set and saved.
        idle()
        val editor = pad.supportFragmentManager.findFragmentByTag("TextEditorDialogFragment")!!
        editor.requireView().requireViewById<EditText>(R.id.add_text_edit_text).setText(text)
        idle()
        editor.requireView().requireViewById<View>(R.id.saveChange).performClick()
        idle()
    }

    private fun PhotoPadActivity.capture(): Bitmap {
        // Drawing the layout draws all of its children, so the bitmap holds whatever the layout
        // shows. The layout must already have a size, because createBitmap throws on a zero width
        // or height.
        val view = binding.relativeLayout
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun Bitmap.center() = getPixel(width / 2, height / 2)

    private fun photo(name: String, colour: Int, dir: File = app.cacheDir): File {
        // Every test photo is 411 x 627 and filled with one colour; PNG keeps the colour exact, so
        // pixel compares can use equality.
        val bitmap = Bitmap.createBitmap(411, 627, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(colour)
        val file = File(dir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun View.tap(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at the same point make one tap.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun View.stroke(x1: Float, y1: Float, x2: Float, y2: Float, moves: Int = 20) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        // Move i sits at fraction i / moves along the line, 10 ms after the one before. With the
        // default 20 moves, a stroke from x = 60 to x = 350 advances 14.5 px per move.
        for (i in 1..moves) {
            dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves, 0))
        }
        // The up comes 100 ms after the last move, at the end point.
        dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 10 + 100, MotionEvent.ACTION_UP, x2, y2, 0))
        idle()
    }

    private fun twoFingers(down: Long, time: Long, action: Int, x2: Float, y2: Float): MotionEvent {
        val ids = arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 })
        // Pointer 0 is pinned at (150, 300), the same place the single-finger down used, so only
        // pointer 1 moves.
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = 150f; y = 300f; pressure = 1f; size = 1f }, MotionEvent.PointerCoords().apply { x = x2; y = y2; pressure = 1f; size = 1f })
        return MotionEvent.obtain(down, time, action, 2, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun RecyclerView.item(position: Int): View {
        // Scrolling and then idling lets the holder be laid out; the !! throws if the position was
        // never bound.
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The ⋮ menu is an appcompat PopupMenu: its items are a list in a popup window. */
    private fun menuItem(list: RecyclerView, position: Int) {
        // Row 0's more button is always used; position picks the menu item, not the list row.
        list.item(0).requireViewById<View>(R.id.btn_more).performClick()
        idle()
        // The latest popup window holds the menu items as a ListView, and clicking an entry by
        // position runs that item.
        val items = shadowOf(app).latestPopupWindow.contentView as ListView
        items.performItemClick(null, position, 0)
        idle()
    }

}
