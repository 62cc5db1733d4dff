/*
 * Drives the doodle home screen and the drawing desk through Robolectric on a fixed screen. Each
 * test checks its results by reading pixels of the page bitmap, files on disk, entries in the
 * application's model box and intents recorded as started. Most desk tests open it through
 * openDesk, which marks the instruction video as played so the drawing view is ready at once. They
 * then draw with synthetic touch sequences from stroke and strokeOn, and reach tool popups through
 * popup. Before every test, grantStorage grants image read permission and clears file provider
 * roots, so each test begins from that same setup.
 */
package com.taldetec.activity.doodleDesk

import com.taldetec.activity.clearFileProviderRoots
import com.taldetec.activity.countPixels
import com.taldetec.activity.row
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
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED
import com.taldetec.cutom_view.DoodleDeskDrawerView
import com.taldetec.model.DDPastDrawingModel
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
 * NATIVE graphics mode makes Canvas and Bitmap draw real pixels, which every getPixel check here
 * relies on; the qualifiers fix the screen at 411 by 891 dp, matching the 411 pixel width of
 * doodleFile at Robolectric's default density.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DoodleDeskTest {

    /**
     * A getter rather than a stored value, so every use reads the application set up for the
     * running test; the cast throws if the configured application is another class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TaldeTec

    @Before
    fun grantStorage() {
        // Granted before any activity is built, so code that checks this permission finds it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        clearFileProviderRoots()
    }

    // ---------------------------------------------------------------- doodle home

    @Test
    fun homeRebuildsTheListFromTheDirectoryAndOpensADoodle() {
        // The picture is only written to the directory and never put in the box, so the list can
        // only be filled if the home rebuilds the box from the directory.
        val file = doodleFile(deskDir("Doodle Desk"), "IMG_1.png")
        val home = openFromHome(R.id.btn_doodle_desk, DDHomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.rv_past_drawings)!!
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(file.absolutePath, app.ddPastDrawingModelBox.all.single().uriOrPath)
        // After the rebuild the home stores 45 under this key; homeSharesAndDeletesADoodle presets
        // the same value together with its own box entry.
        assertEquals(45, app.preferences.getInt(com.taldetec.KEY_PREF_VERSION_DD))

        list.row(0).findViewById<View>(R.id.imgView)!!.performClick()
        // nextStartedActivity takes the most recently recorded start from the shadow application,
        // here the one fired by tapping the row image.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(DoodleDeskActivity::class.java.name, open.component!!.className)
        assertEquals(file.absolutePath, open.getStringExtra("imageUrl"))

        // the doodle opens on the page, which is made as long as the doodle
        val desk = openDesk(open)
        // The picture is 1600 px tall while the screen is 891 dp, so a red pixel five rows above
        // the page's bottom shows that the page reaches the picture's full height.
        waitFor { desk.page().getPixel(10, desk.page().height - 5) == Color.RED }
    }

    @Test
    fun homeEmptyStateStartsANewDoodleAndGoesHome() {
        val home = openFromHome(R.id.btn_doodle_desk, DDHomeActivity::class.java)
        // No file was created, so the directory is empty and the no-drawings view is expected.
        waitFor { home.findViewById<View>(R.id.llNoDrawings)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.arrow_anim)!!.visibility)
        home.findViewById<View>(R.id.btnNewDoodle)!!.performClick()
        assertEquals(DoodleDeskActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.btn_home)!!.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeSharesAndDeletesADoodle() {
        app.preferences.setInt(com.taldetec.KEY_PREF_VERSION_DD, 45)
        val file = doodleFile(deskDir("Doodle Desk"), "IMG_2.png")
        app.ddPastDrawingModelBox.put(DDPastDrawingModel(uriOrPath = file.absolutePath))
        val home = openFromHome(R.id.btn_doodle_desk, DDHomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.rv_past_drawings)!!
        waitFor { list.adapter?.itemCount == 1 }

        // Item 0 is share; the started activity is a chooser whose EXTRA_INTENT holds the
        // ACTION_SEND intent checked below.
        menuItem(list, 0)
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the stream Uri is compared, because the file is shared through a
        // FileProvider content Uri rather than its path.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().endsWith("IMG_2.png"))

        menuItem(list, 1)
        // btn_green is the confirm button of the delete dialog.
        dialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle()
        assertFalse(file.exists())
        assertTrue(app.ddPastDrawingModelBox.all.isEmpty())
        // the last one gone: the broadcast turns the home to its empty state
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llNoDrawings)!!.visibility)
        assertEquals(View.GONE, list.visibility)
    }

    // ---------------------------------------------------------------- the canvas

    @Test
    fun penStrokeIsSavedToFileAndBoxThenShared() {
        val desk = openDesk()
        // A horizontal line at y 60 from x 40 to 240, so x 140 is its midpoint, used in the pixel
        // checks.
        desk.stroke(40f, 60f, 240f, 60f)
        val share = desk.binding.btnShare
        share.performClick()
        // A full second of main looper time lets the save finish before the directory is listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // single() fails unless exactly one file was written.
        val saved = desk.doodleDeskDirectory.listFiles()!!.single()
        assertEquals(saved.absolutePath, app.ddPastDrawingModelBox.all.single().uriOrPath)
        val picture = saved.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(Color.BLACK, picture.getPixel(140, 60))
        // On the live page an untouched pixel has alpha 0 (see the eraser test), so white here
        // shows that the saved picture is flattened onto a white background.
        assertEquals(Color.WHITE, picture.getPixel(140, 200))
        // Share stays disabled while the confirm dialog is open and is enabled again only after
        // btn_green.
        assertFalse(share.isEnabled)

        dialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle()
        assertTrue(share.isEnabled)
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.toString().endsWith(saved.name))
    }

    @Test
    fun toolsDrawWithTheirColourSizeAndOpacity() {
        val desk = openDesk()
        // pencil in its own colour, thin then thick
        desk.binding.btnPencil.performClick()
        // The popup content is kept and reused for the second size, so both sizes are picked in
        // the same popup.
        val pencil = popup().contentView
        pencil.findViewById<View>(R.id.pencil_size_1)!!.performClick()
        desk.stroke(40f, 100f, 240f, 100f)
        pencil.findViewById<View>(R.id.pencil_size_5)!!.performClick()
        desk.stroke(40f, 200f, 240f, 200f)
        assertColour(Color.parseColor("#2478D0"), desk.page().getPixel(140, 200))
        // Counts the rows within ten pixels of each line at x 140 that have any coverage; size 1
        // must cover fewer rows than size 5.
        val thin = (90..110).count { Color.alpha(desk.page().getPixel(140, it)) > 0 }
        val thick = (190..210).count { Color.alpha(desk.page().getPixel(140, it)) > 0 }
        assertTrue("$thin < $thick", thin < thick)

        // fountain pen at half opacity
        desk.binding.btnFountain.performClick()
        // Progress 50 of 100 should give an alpha near half of 255, about 128, hence the 110 to
        // 145 band.
        popup().contentView.findViewById<android.widget.SeekBar>(R.id.seekBarOpacity)!!.progress = 50
        desk.stroke(40f, 300f, 240f, 300f)
        val ink = desk.page().getPixel(140, 300)
        assertColour(Color.parseColor("#DDB54C"), ink)
        assertTrue(Color.alpha(ink) in 110..145)
    }

    @Test
    fun eraserClearsAndUndoRedoFollowTheStrokes() {
        val desk = openDesk()
        val undo = desk.binding.btnUndo
        val redo = desk.binding.btnRedo
        // Undo starts disabled because nothing has been drawn yet.
        assertFalse(undo.isEnabled)
        desk.stroke(40f, 60f, 240f, 60f)
        assertTrue(undo.isEnabled)

        desk.binding.ivEraser.performClick()
        popup().contentView.findViewById<View>(R.id.eraser_size_5)!!.performClick()
        // The eraser line runs from 20 to 260, wider than the pen line from 40 to 240, so its
        // midpoint is covered.
        desk.stroke(20f, 60f, 260f, 60f)
        assertEquals(0, Color.alpha(desk.page().getPixel(140, 60)))

        // Undoing the eraser brings the black pen line back; redo erases it again and leaves
        // nothing more to redo.
        undo.performClick()
        assertEquals(Color.BLACK, desk.page().getPixel(140, 60))
        assertTrue(redo.isEnabled)
        redo.performClick()
        assertEquals(0, Color.alpha(desk.page().getPixel(140, 60)))
        assertFalse(redo.isEnabled)
    }

    @Test
    fun rulerHoldsAStrokeStartedBesideIt() {
        val desk = openDesk()
        desk.binding.ivRuler.performClick()
        idle()
        // single with a predicate throws unless exactly one sticker is the ruler.
        val ruler = desk.binding.stickerView.stickers.single { it.isRulerSticker }
        assertNotNull(ruler)
        val top = desk.binding.stickerView.topLeftPoint
        val right = desk.binding.stickerView.topRightPoint
        // start just above the ruler's top edge, then wander off it
        val y = top.y - 10
        // The stroke ends 60 px above where it began, away from the ruler.
        desk.stroke(top.x + 10, y, right.x - 10, y - 60)
        // A black pixel on the ruler's top edge at the midpoint shows the stroke was laid along
        // the edge, while the empty pixel at the free end shows it did not follow the finger.
        val onEdge = desk.page().getPixel(((top.x + right.x) / 2).toInt(), top.y.toInt())
        assertEquals(Color.BLACK, onEdge)
        assertEquals(0, Color.alpha(desk.page().getPixel((right.x - 10).toInt(), (y - 60).toInt())))
    }

    @Test
    fun blankSpaceFillerMakesThePageLongerKeepingTheDoodle() {
        val desk = openDesk()
        desk.stroke(40f, 60f, 240f, 60f)
        val view = desk.binding.myDrawView
        val before = view.height
        desk.binding.btnBlankSpaceFiller.performClick()
        idle()
        // The page grows by half of initialHeight, for example from 800 to 1200 when initialHeight
        // is 800.
        assertEquals(before + view.initialHeight / 2, view.height)
        // The bitmap is resized with the view, and the earlier stroke at y 60 must survive the
        // resize.
        assertEquals(view.height, desk.page().height)
        assertEquals(Color.BLACK, desk.page().getPixel(140, 60))
    }

    @Test
    fun resetClearsThePageAfterConfirming() {
        val desk = openDesk()
        desk.stroke(40f, 60f, 240f, 60f)
        desk.binding.btnReset.performClick()
        dialog().findViewById<View>(R.id.btn_green)!!.performClick()
        idle()
        assertEquals(0, Color.alpha(desk.page().getPixel(140, 60)))
        // Reset also empties the history, so undo is disabled.
        assertFalse(desk.binding.btnUndo.isEnabled)
        // the page takes strokes again
        desk.stroke(40f, 80f, 240f, 80f)
        assertEquals(Color.BLACK, desk.page().getPixel(140, 80))
    }

    @Test
    fun signatureIsDrawnClearedAndAddedOntoTheDoodle() {
        val desk = openDesk()
        desk.binding.btnSignature.performClick()
        idle()
        var pad = popup().contentView
        val signaturePad = pad.findViewById<DoodleDeskDrawerView>(R.id.signature_pad)!!
        // The signature pad is drawn on directly with strokeOn, since it is a view inside the
        // popup, not the desk's page.
        signaturePad.strokeOn(20f, 40f, 200f, 40f)
        pad.findViewById<View>(R.id.btnClear)!!.performClick()
        assertEquals(0, Color.alpha(signaturePad.bitmap.getPixel(100, 40)))

        signaturePad.strokeOn(20f, 40f, 200f, 40f)
        pad.findViewById<View>(R.id.btnAddSignature)!!.performClick()
        idle()
        // Adding the signature turns it into a sticker and switches to the sticker controller;
        // share stays off while the sticker is pending.
        assertEquals(1, desk.binding.stickerView.stickers.size)
        assertEquals(View.VISIBLE, desk.binding.textStickerController.visibility)
        assertFalse(desk.binding.btnShare.isEnabled)

        // tvSaveSticker stamps the sticker onto the page and returns to the main controller.
        desk.binding.tvSaveSticker.performClick()
        idle()
        assertTrue(desk.binding.stickerView.stickers.isEmpty())
        assertEquals(View.VISIBLE, desk.binding.mainController.visibility)
        // More than 100 black pixels shows the signature reached the page bitmap.
        assertTrue(desk.page().countPixels { it == Color.BLACK } > 100)

        // the pad offers the signature again next time
        desk.binding.btnSignature.performClick()
        idle()
        pad = popup().contentView
        waitFor { pad.findViewById<DoodleDeskDrawerView>(R.id.signature_pad)!!.bitmap.getPixel(100, 40) == Color.BLACK }
    }

    @Test
    fun moreOptionsAddTextReturnsTheTypedTextAndPutsItOnThePage() {
        val desk = openDesk()
        // The non-transparent pixel count before any text, so growth can be compared after the
        // sticker is saved.
        val blank = desk.page().countPixels { Color.alpha(it) > 0 }
        desk.binding.btnMoreOptions.performClick()
        popup().contentView.findViewById<View>(R.id.btnAddText)!!.performClick()
        idle()
        // The editor is a dialog fragment, so its views are found through the fragment manager;
        // single() fails if none or several are open.
        val editor = desk.supportFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>().single().requireView()
        editor.findViewById<EditText>(R.id.add_text_edit_text)!!.setText("Hello")
        editor.findViewById<View>(R.id.changeAlign)!!.performClick()
        // Right alignment is expected to map to TEXT_ALIGNMENT_TEXT_END on the sticker's
        // properties.
        editor.findViewById<View>(R.id.btn_align_right)!!.performClick()
        editor.findViewById<View>(R.id.saveChange)!!.performClick()
        idle()
        val sticker = desk.binding.stickerView.stickers.single() as TextSticker
        assertEquals("Hello", sticker.addTextProperties.text)
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, sticker.addTextProperties.textAlign)

        desk.binding.tvSaveSticker.performClick()
        idle()
        assertTrue(desk.binding.stickerView.stickers.isEmpty())
        assertTrue(desk.page().countPixels { Color.alpha(it) > 0 } > blank)
    }

    @Test
    fun recordingStartsAfterConsentAndStops() {
        val desk = openDesk()
        desk.binding.btnRecording.performClick()
        // The recording button first starts a consent activity for a result; receiveResult hands
        // back RESULT_OK as if the user had agreed.
        val consent = shadowOf(desk).nextStartedActivityForResult
        shadowOf(desk).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(View.VISIBLE, desk.binding.btnStopRecording.visibility)
        assertEquals(View.GONE, desk.binding.btnRecording.visibility)
        assertTrue(File(desk.recorderFilePath).exists())

        desk.binding.btnStopRecording.performClick()
        idle()
        assertEquals(View.VISIBLE, desk.binding.btnRecording.visibility)
        assertEquals(View.GONE, desk.binding.btnStopRecording.visibility)
    }

    @Test
    fun instructionVideoShowsFirstAndIUnderstandClosesIt() {
        // Built without openDesk, so the played flag is not set by this test and the instruction
        // layer shows on start.
        val desk = Robolectric.buildActivity(DoodleDeskActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, desk.binding.rlInstruction.visibility)
        assertNotNull(desk.binding.instructionVideoView.player)
        desk.binding.btnUnderstand.performClick()
        assertEquals(View.GONE, desk.binding.rlInstruction.visibility)
        assertEquals(View.VISIBLE, desk.binding.llUIView.visibility)
        assertTrue(app.preferences.getBoolean(KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED))

        // The instructions can be reopened after the flag is stored.
        desk.binding.btnInstructions.performClick()
        assertEquals(View.VISIBLE, desk.binding.rlInstruction.visibility)
    }

    @Test
    fun understandingTheInstructionsAgainKeepsTheLongerPage() {
        val desk = openDesk()
        desk.stroke(40f, 60f, 240f, 60f)
        desk.binding.btnBlankSpaceFiller.performClick()
        idle()
        val height = desk.binding.myDrawView.height
        desk.binding.btnInstructions.performClick()
        desk.binding.btnUnderstand.performClick()
        // The same 500 ms that openDesk allows lets the desk settle after the instruction layer
        // closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(height, desk.page().height)
        assertEquals(Color.BLACK, desk.page().getPixel(140, 60))
    }

    @Test
    fun backAsksBeforeLeaving() {
        val desk = openDesk()
        desk.binding.btnBack.performClick()
        assertFalse(desk.isFinishing)
        // tvOkayReset confirms leaving the desk.
        dialog().findViewById<View>(R.id.tvOkayReset)!!.performClick()
        assertTrue(desk.isFinishing)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun eachToolKeepsItsOwnColourAndResetRestoresThem() {
        val desk = openDesk()
        // The listener is built directly, so the colour goes to the tool that is currently
        // selected, the pen at start.
        ColorPickerListener(desk).onColorSelected(0, Color.RED)
        desk.binding.btnPencil.performClick()
        idle()
        // Switching to the pencil shows its own colour, not the red just picked for the pen.
        assertEquals(Color.parseColor("#2478D0"), desk.selectedColor())
        ColorPickerListener(desk).onColorSelected(0, Color.GREEN)
        desk.binding.btnPen.performClick()
        idle()
        assertEquals(Color.RED, desk.selectedColor())
        assertEquals(Color.GREEN, desk.selectColorForPencil)

        desk.binding.btnReset.performClick()
        dialog().findViewById<View>(R.id.btn_green)!!.performClick()
        // Confirming reset puts each tool back to its starting colour.
        assertEquals(Color.BLACK, desk.selectColorForPen)
        assertEquals(Color.parseColor("#2478D0"), desk.selectColorForPencil)
        assertEquals(Color.parseColor("#DDB54C"), desk.selectColorForFountain)
    }

    @Test
    fun undoGoesBackToTheOpenedDoodleNotBeyond() {
        // The picture sits in the cache directory, not the desk directory, and is passed by plain
        // path in the imageUrl extra.
        val file = doodleFile(app.cacheDir, "past.png")
        val desk = openDesk(Intent(app, DoodleDeskActivity::class.java).putExtra("imageUrl", file.path))
        waitFor { desk.page().getPixel(10, 10) == Color.RED }
        desk.stroke(40f, 60f, 240f, 60f)
        // Undo stops at the opened picture: the stroke goes, the red remains, and undo is
        // disabled.
        desk.binding.btnUndo.performClick()
        assertEquals(Color.RED, desk.page().getPixel(140, 60))
        assertFalse(desk.binding.btnUndo.isEnabled)
    }

    // ---------------------------------------------------------------- helpers

    /** A red picture a little longer than the screen. */
    private fun doodleFile(dir: File, name: String): File {
        // 1600 px tall is longer than the 891 dp screen, so opening it has to lengthen the page.
        val bitmap = Bitmap.createBitmap(411, 1600, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.RED)
        dir.mkdirs()
        val file = File(dir, name)
        // PNG is lossless, so the quality of 100 has no effect and the red survives decoding
        // exactly.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun openDesk(intent: Intent = Intent(app, DoodleDeskActivity::class.java)): DoodleDeskActivity {
        // Setting the flag before the activity is built skips the instruction video, so the
        // drawing view shows at once.
        app.preferences.setBoolean(KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED, true)
        val desk = Robolectric.buildActivity(DoodleDeskActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Strokes need a laid-out view with a bitmap, so the method returns only once both exist.
        waitFor { desk.binding.myDrawView.bitmap != null && desk.binding.myDrawView.height > 0 }
        return desk
    }

    /**
     * Returns the view's live bitmap, so every pixel read sees the state after the last idle.
     */
    private fun DoodleDeskActivity.page(): Bitmap = binding.myDrawView.bitmap

    private fun DoodleDeskActivity.stroke(x1: Float, y1: Float, x2: Float, y2: Float) = binding.myDrawView.strokeOn(x1, y1, x2, y2)

    /**
     * Sends one down, ten evenly spaced moves and one up, 10 ms apart and 200 ms in total; from x
     * 40 to 240 each move advances 20 px.
     */
    private fun View.strokeOn(x1: Float, y1: Float, x2: Float, y2: Float) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        for (i in 1..10) {
            dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x2, y2, 0))
        // Idling after the up lets the view finish drawing before pixels are read.
        idle()
    }

    /** The tool tooltip, opened once the tool has risen. */
    private fun popup(): PopupWindow {
        // 400 ms lets the tool's rising animation end before the popup is shown, then the most
        // recent popup is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        idle()
        return shadowOf(app).latestPopupWindow
    }

    /** Picks an item of the row's ⋮ menu (0 share, 1 delete). */
    private fun menuItem(list: RecyclerView, position: Int) {
        // Always opens row 0's menu; position picks the menu item, not the row.
        list.row(0).findViewById<View>(R.id.btn_more)!!.performClick()
        idle()
        val items = shadowOf(app).latestPopupWindow.contentView.listView()!!
        // A null view is passed because only the position and id are needed to fire the item
        // click.
        items.performItemClick(null, position, items.adapter.getItemId(position))
        idle()
    }

    /**
     * Depth-first search returning the first ListView found in the popup's view tree, or null when
     * there is none.
     */
    private fun View.listView(): ListView? = when (this) {
        is ListView -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).listView() }.firstOrNull()
        else -> null
    }

    private fun assertColour(expected: Int, actual: Int) {
        // Compares red, green and blue within 3 each and ignores alpha, which is why the
        // half-opacity check tests alpha on its own.
        val near = listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) <= 3 }
        assertTrue("#%08X is not #%08X".format(actual, expected), near)
    }

}
