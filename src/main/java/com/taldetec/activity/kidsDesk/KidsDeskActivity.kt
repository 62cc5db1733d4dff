/*
 * Runs a finger-painting screen that loads a starting picture from the launching intent into a
 * custom draw view and lets the user paint with plain, glow, glitter, pattern, stamp, flood-fill
 * and eraser tools. Adapter callbacks (onBrushSelected, onGlitterBrushSelected, onColorSelected)
 * and button handlers set the draw view's mode, width and colour, and record the choice in
 * selectedBrushModel, selectedBrushType and selectColor. The slide-in drawers are opened and
 * closed together through showHideView. Touch events from the draw view drive a particle trail and
 * a random sound. Saving captures the view into a file, records it, and offers to share it once
 * the confirmation dialog closes.
 */
package com.taldetec.activity.kidsDesk

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.Target

import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.KidsDesk.BrushType
import com.taldetec.adapter.KidsDesk.KDBrushAdapter
import com.taldetec.adapter.KidsDesk.KDColorAdapter
import com.taldetec.adapter.KidsDesk.KDGlitterBrushAdapter
import com.taldetec.cutom_view.DrawerView
import com.taldetec.cutom_view.KDDrawerView
import com.taldetec.databinding.ActivityKidsDeskBinding
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.DialogEraserKdBinding
import com.taldetec.getRamSize
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.TouchListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.KDBrushModel
import com.taldetec.model.KDPastDrawingModel
import com.taldetec.model.KDPatternBrushModel
import com.taldetec.setColorList
import com.taldetec.setupGlitterList
import com.taldetec.setupKDBrushList
import com.taldetec.setupPatternList
import com.taldetec.setupStampList
import com.plattysoft.leonids.ParticleSystem
import com.vk.module.colorpicker.ColorPickerDialog
import com.vk.module.colorpicker.ColorPickerDialogListener

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.util.Random

import kotlin.math.max

import kotlinx.coroutines.launch

class KidsDeskActivity : BaseActivity(true, true, true),
    KDBrushAdapter.BrushSelectionListener,
    KDColorAdapter.ColorSelector,
    KDGlitterBrushAdapter.GlitterBrushSelectionListener,
    UndoRedoListener, TouchListener,
    SelectPermissionListener {

    /**
     * Read from preferences in onCreate and flipped by the sound button; when true,
     * playSoundEffect does nothing.
     */
    private var isSoundOff = false
    private var isBrushSelected = false

    /**
     * True from onEraserSelect until disableErase. It decides whether showHideView restores the
     * eraser highlight and whether the brush and colour buttons first leave eraser mode.
     */
    private var isEraserMode = false
    /**
     * Eraser stroke width, kept across dialog openings. The default of 20 gives a preview scale of
     * 20 / 100 = 0.2 in handleEraser.
     */
    var eraserWidthSize = 20

    /**
     * Particle system for the current touch. It is cancelled and replaced on every ACTION_DOWN,
     * and stopped on save, back, pause and ACTION_UP.
     */
    private var ps: ParticleSystem? = null

    val binding by lazy { ActivityKidsDeskBinding.inflate(layoutInflater) }

    private val brushList: ArrayList<KDBrushModel> = setupKDBrushList()
    /**
     * Reversed in place, so colorList[0], the starting colour, is the last entry that setColorList
     * returns.
     */
    private val colorList: ArrayList<String> = setColorList().apply { reverse() }
    private val glitterList: ArrayList<KDPatternBrushModel> = setupGlitterList()

    private val patternList: ArrayList<KDPatternBrushModel> = setupPatternList()
    private val stampList: ArrayList<KDPatternBrushModel> = setupStampList()

    /**
     * Each brush family remembers its last chosen sub-brush, starting at the first entry. Choosing
     * a family in onBrushSelected reuses these, and onGlitterBrushSelected replaces them.
     */
    private var selectedGlitterBrush: KDPatternBrushModel = glitterList[0]
    private var selectedPatternBrush: KDPatternBrushModel = patternList[0]
    private var selectedStampBrush: KDPatternBrushModel = stampList[0]
    private var selectedBrushModel: KDBrushModel = brushList[0]


    private val brushAdapter: KDBrushAdapter by lazy { KDBrushAdapter(activity, brushList, this) }
    private val colorAdapter: KDColorAdapter by lazy { KDColorAdapter(activity, colorList, this) }

    private val glitterAdapter: KDGlitterBrushAdapter by lazy {
        KDGlitterBrushAdapter(activity, glitterList, this, BrushType.GLITTER)
    }

    private val patternAdapter: KDGlitterBrushAdapter by lazy {
        KDGlitterBrushAdapter(activity, patternList, this, BrushType.PATTERN)
    }
    private val stampAdapter: KDGlitterBrushAdapter by lazy {
        KDGlitterBrushAdapter(activity, stampList, this, BrushType.STAMP)
    }

    /**
     * Parsed as a colour string such as "#FF0000" and passed to the draw view by setColorDrawable.
     * Later values come from the colour adapter or the colour picker dialog.
     */
    var selectColor: Int = Color.parseColor(colorList[0])

    /**
     * Replaced by a new instance before every sound in playAudio, so this field always points at
     * the latest player.
     */
    private var mediaPlayer = MediaPlayer()

    /**
     * Set by onBrushSelected. playBrushDrawer uses it to choose which drawer the colour button
     * opens: glitter, pattern, or the colour list for every other type.
     */
    private var selectedBrushType = BrushType.OTHER
    /**
     * Bitmap decoded from the current brush's drawable resource and handed to the draw view as the
     * paint shape.
     */
    private var brushIcon: Bitmap? = null

    // check from past drawings
    private val bitmap by lazy {
        // Side effect: reading this lazy value sets isSquare, true unless the intent carries
        // "isFromPastDrawing". isSquare is therefore only correct after bitmap has been read,
        // which happens when onCreate builds the image request.
        intent.run {
            isSquare = !hasExtra("isFromPastDrawing")
        }
        // The image source for the request, or null if the intent has no "imageUrl" extra.
        intent.getStringExtra("imageUrl")
    }

    /**
     * Passed with the loaded image to setBitmapFloodFill. It stays false until the bitmap lazy
     * value above is first read.
     */
    var isSquare = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setPermissionListener(this)
        // Sets the same first colour as the field initialiser. setColorDrawable then pushes it to
        // both the swatch and the draw view.
        selectColor = Color.parseColor(colorList[0])
        setColorDrawable()
        optionSelector()
        binding.myDrawView.setUndoRedoListener(this)
        binding.myDrawView.initTouchLister(this)
        // Loads the starting picture with the application's image loader. The memory cache is
        // disabled, so each opening decodes a fresh bitmap.
        val imageReq = ImageRequest.Builder(activity)
            .data(bitmap)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .crossfade(false)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {

                }

                // The result is cast to BitmapDrawable and posted to the draw view, so
                // setBitmapFloodFill runs on a later pass of the view's message queue instead of
                // inside the loader callback.
                override fun onSuccess(result: Drawable) {
                    binding.myDrawView.post {
                        binding.myDrawView.setBitmapFloodFill(
                            (result as BitmapDrawable).bitmap, isSquare
                        )
                    }
                }

                override fun onError(error: Drawable?) {}
            }).build()
        (application as TaldeTec).imageLoader.enqueue(imageReq)
        binding.rvBrush.adapter = brushAdapter
        binding.rvColor.adapter = colorAdapter

        binding.rvGlitter.adapter = glitterAdapter
        binding.rvPattern.adapter = patternAdapter
        binding.rvStamp.adapter = stampAdapter
        isSoundOff = preferences.getBoolean("isSoundOff")
        binding.btnSound.setImageDrawable(ContextCompat.getDrawable(activity, if (isSoundOff) R.drawable.sound_off else R.drawable.sound_on))
        binding.btnSound.setOnClickListener { onSoundButtonClick(it) }
        setClickAndTouchListeners()
        // Button state comes from the draw view's two lists. undoList feeds redo and paintList
        // feeds undo; with both empty, both buttons are unclickable.
        binding.btnRedo.isClickable = binding.myDrawView.undoList.size != 0
        binding.btnUndo.isClickable = binding.myDrawView.paintList.size != 0
        binding.btnUndo.alpha = if (binding.myDrawView.undoList.size != 0) 1.0f else 0.3f
        binding.btnRedo.alpha = if (binding.myDrawView.paintList.size != 0) 1.0f else 0.3f


        // When getRamSize reports 2 or less, a snackbar is shown at the top of the screen.
        if (getRamSize(this) <= 2f)
            showSnackBarAtTop(binding.root, forKids = "isForKids")
    }

    /**
     * An empty or unknown effect name selects one of the random sounds in playAudio. The work is
     * launched on ioScope, so preparing the player does not block the caller.
     */
    fun playSoundEffect(effect: String = "") {
        if (isSoundOff.not()) {
            ioScope.launch { playAudio(effect) }
        }
    }

    private suspend fun playAudio(effect: String) {
        try {
            // The old player is stopped if it is still playing and is always released before it
            // is replaced.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
            mediaPlayer = MediaPlayer()
            // Maps each effect name to an asset: "close", "open" and "eraser" each have a fixed
            // file, and anything else falls to randomAudio. Any failure here or below, such as a
            // missing asset, is caught and printed, and no sound plays.
            val afd: AssetFileDescriptor = when (effect) {
                "close" -> closeAudio()
                "open" -> openAudio()
                "eraser" -> eraserAudio()
                else -> randomAudio()
            }
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The descriptor is closed as soon as setDataSource returns. The player then plays the
            // asset region set by startOffset and length.
            afd.close()
            mediaPlayer.prepare()
            mediaPlayer.setVolume(1f, 1f)
            mediaPlayer.isLooping = false
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun randomAudio(): AssetFileDescriptor {
        // nextInt(3) gives 0, 1 or 2, and each maps to one of three clips, so every touch release
        // has a one-in-three chance of each.
        val randomIndex = Random().nextInt(3)
        val soundName = when (randomIndex) {
            0 -> "audio_1.mp3"
            1 -> "audio_2.mp3"
            else -> "audio_3.mp3"
        }
        return assets.openFd(soundName)
    }

    private fun openAudio(): AssetFileDescriptor {
        return assets.openFd("iclick.mp3")
    }

    private fun closeAudio(): AssetFileDescriptor {
        return assets.openFd("click.mp3")
    }

    private fun eraserAudio(): AssetFileDescriptor {
        return assets.openFd("plastic-crunch.mp3")
    }


    /**
     * Stores the saved file's path as a past-drawing record, then asks the media scanner to index
     * the file. The scan callback is left empty.
     */
    fun saveToDB(path: String) {
        (application as TaldeTec).kdPastDrawingModelBox.put(KDPastDrawingModel(uriOrPath = path))
        MediaScannerConnection.scanFile(activity, listOf(path).toTypedArray(), null) { _, _ -> }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickAndTouchListeners() {

        // Each button forwards to a private handler. The companion object exposes the same
        // handlers for callers outside this class.
        binding.btnChooseBrush.setOnClickListener { onBrushButtonClicked(it) }
        binding.btnColorPicker.setOnClickListener { playBrushDrawer(it) }
        binding.ivCustomColorPicker.setOnClickListener { onColorButtonClicked(it) }
        binding.btnEraser.setOnClickListener { callEraser(it) }
        binding.btnUndo.setOnClickListener { callUndo(it) }
        binding.btnRedo.setOnClickListener { callRedo(it) }
        binding.btnHome.setOnClickListener { onHomeButtonClicked(it) }
        binding.btnSave.setOnClickListener { onSaveButtonClicked(it) }

    }

    /**
     * Builds a new list of the five drawers on every call: the stamp, brush, glitter and pattern
     * lists, and the colour panel. showHideView iterates over it.
     */
    private fun getViewGroupListForShowHide(): java.util.ArrayList<ViewGroup> {
        return arrayListOf<ViewGroup>().apply {
            add(binding.rvStamp)
            add(binding.rvBrush)
            add(binding.rvGlitter)
            add(binding.rvPattern)
            add(binding.llColorPicker)
        }
    }

    /**
     * With a clickedView, it toggles that drawer to isColorVisible and toggles every other drawer
     * with false. With no argument, it restores the button highlights for the current eraser mode,
     * then toggles all drawers with false. Touch, colour and brush selection use the no-argument
     * form to close everything.
     */
    private fun showHideView(clickedView: ViewGroup? = null, isColorVisible: Boolean = false) {

        getViewGroupListForShowHide().forEach {
            if (clickedView != null) {
                if (it == clickedView) it.endAnimationToggle(isColorVisible)
                else it.endAnimationToggle(false)
            } else {
                // Runs once per drawer, but the call has the same result each time.
                if (isEraserMode) optionSelector("eraser")
                else optionSelector()
                it.endAnimationToggle(false)
            }
        }
    }

    private fun handleEraser(bind: DialogEraserKdBinding) {
        // The preview scale is the width divided by 100 and is never below 0.15. For example,
        // width 10 gives 0.1, which is raised to 0.15, and width 60 gives 0.6.
        val scale = max(0.15F, eraserWidthSize / 100F)
        bind.strokePreview.run {
            scaleX = scale
            scaleY = scale
        }
        // Progress is set before the listener is attached, so this initial value does not call
        // onEraserSelect.
        bind.seekBarEraser.progress = eraserWidthSize
        bind.seekBarEraser.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Every progress step stores the width, rescales the preview and pushes the
                    // width to the draw view through onEraserSelect, which also keeps eraser mode
                    // on.
                    eraserWidthSize = progress
                    val scale1 = max(0.15F, eraserWidthSize / 100F)
                    bind.strokePreview.run {
                        scaleX = scale1
                        scaleY = scale1
                    }
                    onEraserSelect(eraserWidthSize)
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            }
        )
    }

    @SuppressLint("InflateParams")
    private fun eraserDialog() {
        // The eraser layout is inflated without a parent because it becomes the tooltip's content
        // view, not part of the activity layout.
        val bindEraser = DialogEraserKdBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.dialog_eraser_kd, null))
        handleEraser(bindEraser)
        showToolTipDialog(binding.btnEraser, bindEraser.root)
    }

    /**
     * Shows innerView in a tooltip at the start side of anchor. Touches inside it, such as
     * dragging the seek bar, leave it open, and a touch outside dismisses it.
     */
    private fun showToolTipDialog(anchor: View, innerView: View) {
        val tooltip: SimpleTooltip = SimpleTooltip.Builder(this)
            .anchorView(anchor)
            .gravity(Gravity.START)
            .contentView(innerView)
            .dismissOnInsideTouch(false)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .arrowColor(ContextCompat.getColor(activity, R.color.colorWhite))
            .backgroundColor(ContextCompat.getColor(activity, R.color.background_material_light))
            .margin(0f)
            .onDismissListener(object : SimpleTooltip.OnDismissListener {
                override fun onDismiss(tooltip: SimpleTooltip?) {
                }
            })
            .build()
        tooltip.show()

    }

    /**
     * Applies a brush from the brush list. Every branch plays a sound and most configure the draw
     * view. isFromOutSide is true only for adapter calls; disableErase passes false so that
     * restoring the brush opens no drawer. Glitter and pattern turn on mosaic mode and show the
     * sub-brush image on the colour button, while stamp, flood fill and plain brushes show the
     * selected colour instead.
     */
    override fun onBrushSelected(selectedBrushModel: KDBrushModel, isFromOutSide: Boolean) {

        this.selectedBrushModel = selectedBrushModel
        showHideView()
        binding.btnChooseBrush.setImageDrawable(ContextCompat.getDrawable(activity, selectedBrushModel.brushDisplaySelectionImage))
        // Cases are matched on the model's own brushType. The selectedBrushType field is set
        // inside each branch, except the glow path, which returns before reaching the shared
        // setup.
        when (selectedBrushModel.brushType) {
            BrushType.GLITTER -> {

                playSoundEffect("open")

                selectedBrushType = BrushType.GLITTER
                if (isFromOutSide) showHideView(binding.rvGlitter, true)
                brushIcon = BitmapFactory.decodeResource(resources, selectedGlitterBrush.brushImage)
                binding.myDrawView.setFloodFillMode(false)
                binding.myDrawView.setMosaicMode(true)
                binding.myDrawView.setBrushType(true, brushIcon, 0f, false, true)
                binding.myDrawView.setPaintWidth(60, -1)
                binding.ivColorPicker.load(selectedGlitterBrush.brushImage, (application as TaldeTec).imageLoader) { placeholder(selectedGlitterBrush.brushImage) }
                binding.myDrawView.setSrcDrawable(selectedGlitterBrush.brushImage)
            }

            BrushType.PATTERN -> {

                playSoundEffect("open")

                selectedBrushType = BrushType.PATTERN
                if (isFromOutSide) showHideView(binding.rvPattern, true)
                brushIcon = BitmapFactory.decodeResource(resources, selectedPatternBrush.brushImage)
                binding.myDrawView.setFloodFillMode(false)
                binding.myDrawView.setMosaicMode(true)
                binding.myDrawView.setBrushType(true, brushIcon, 0f, false, true)
                binding.myDrawView.setPaintWidth(60, -1)
                binding.ivColorPicker.load(selectedPatternBrush.brushImage, (application as TaldeTec).imageLoader) { placeholder(selectedPatternBrush.brushImage) }
                binding.myDrawView.setSrcDrawable(selectedPatternBrush.brushImage)
            }

            BrushType.STAMP -> {
                playSoundEffect("open")
                selectedBrushType = BrushType.STAMP
                if (isFromOutSide) showHideView(binding.rvStamp, true)
                brushIcon = BitmapFactory.decodeResource(resources, selectedStampBrush.brushImage)
                binding.myDrawView.setFloodFillMode(false)
                binding.myDrawView.setMosaicMode(false)
                // Stamps use a touch threshold of 35 and rotation while drawing, and they are
                // coloured with selectColor instead of a source drawable.
                binding.myDrawView.setBrushType(true, brushIcon, 35f, true, false)
                binding.myDrawView.setPaintWidth(60, -1)
                setColorDrawable()
                // The same addValue and removeLastPaintPath pair is called in the default branch
                // and when the eraser is turned on.
                binding.myDrawView.addValue()
                binding.myDrawView.removeLastPaintPath()
            }

            BrushType.FLOOD_FILL -> {
                playSoundEffect("close")

                selectedBrushType = BrushType.FLOOD_FILL
                binding.myDrawView.setFloodFillMode(true)
                binding.myDrawView.setMosaicMode(false)
                // Flood fill draws with no bitmap brush. The fill colour is the one set by
                // setColorDrawable on the next line.
                binding.myDrawView.setBrushType(false, null, 0f, false, false)
                setColorDrawable()

            }

            else -> {
                playSoundEffect("close")

                selectedBrushType = BrushType.OTHER
                setColorDrawable()
                binding.myDrawView.addValue()
                binding.myDrawView.removeLastPaintPath()
                binding.myDrawView.setFloodFillMode(false)

                binding.myDrawView.setMosaicMode(false)

                // A glow brush switches the drawer to GLOW with width 30 and returns early, so the
                // bitmap and pen setup below is skipped.
                if (selectedBrushModel.isGlowBrushSelected) {

                    binding.myDrawView.drawer = KDDrawerView.Drawer.GLOW
                    binding.myDrawView.setBrushTypeForGlowEffect(
                        false, selectedBrushModel.isGlowBrushSelected, false
                    )
                    binding.myDrawView.setPaintWidth(30, -1)

                    return
                }

                // A drawableToDraw of 0 means the brush has no shape image. Such brushes fall to
                // the plain PEN drawer at width 10, while image brushes draw the decoded bitmap at
                // width 60 with the model's threshold and rotation settings.
                if (selectedBrushModel.drawableToDraw != 0) {

                    brushIcon = BitmapFactory.decodeResource(resources, selectedBrushModel.drawableToDraw)

                    binding.myDrawView.setBrushType(
                        true,
                        brushIcon,
                        selectedBrushModel.touchThreshold,
                        selectedBrushModel.isSupportPaintRotationRuntime,
                        false
                    )
                    binding.myDrawView.setPaintWidth(60, -1)

                    isBrushSelected = true

                } else {
                    binding.myDrawView.drawer = KDDrawerView.Drawer.PEN
                    binding.myDrawView.setBrushType(
                        false,
                        null,
                        0f, selectedBrushModel.isSupportPaintRotationRuntime,
                        false
                    )
                    binding.myDrawView.setPaintWidth(10, -1)
                }

            }
        }


    }

    /**
     * Called by the colour adapter with a colour string. It closes all drawers, clears the
     * highlights and applies the parsed colour. Color.parseColor throws on a string it cannot
     * parse.
     */
    override fun onColorSelected(color: String) {
        showHideView()
        playSoundEffect("close")
        optionSelector()
        selectColor = Color.parseColor(color)
        setColorDrawable()
    }

    /**
     * Called by the glitter, pattern and stamp adapters. It stores the tapped sub-brush for its
     * family and applies it to the draw view with the same settings as the matching
     * onBrushSelected branch. The else branch handles STAMP and any other type. selectedBrushType
     * is not changed here.
     */
    override fun onGlitterBrushSelected(selectedBrush: KDPatternBrushModel, brushType: BrushType) {
        showHideView()
        playSoundEffect("close")

        when (brushType) {
            BrushType.GLITTER -> {
                selectedGlitterBrush = selectedBrush
                brushIcon = BitmapFactory.decodeResource(resources, selectedGlitterBrush.brushImage)
                binding.myDrawView.setFloodFillMode(false)
                binding.myDrawView.setMosaicMode(true)
                binding.myDrawView.setBrushType(true, brushIcon, 0f, false, true)
                binding.myDrawView.setPaintWidth(60, -1)
                binding.ivColorPicker.load(selectedGlitterBrush.brushImage, (application as TaldeTec).imageLoader) { placeholder(selectedGlitterBrush.brushImage) }
                binding.myDrawView.setSrcDrawable(selectedGlitterBrush.brushImage)

            }

            BrushType.PATTERN -> {
                selectedPatternBrush = selectedBrush
                brushIcon = BitmapFactory.decodeResource(resources, selectedPatternBrush.brushImage)
                binding.myDrawView.setFloodFillMode(false)
                binding.myDrawView.setMosaicMode(true)
                binding.myDrawView.setBrushType(true, brushIcon, 0f, false, true)
                binding.myDrawView.setPaintWidth(60, -1)
                binding.ivColorPicker.load(selectedPatternBrush.brushImage, (application as TaldeTec).imageLoader) { placeholder(selectedPatternBrush.brushImage) }
                binding.myDrawView.setSrcDrawable(selectedPatternBrush.brushImage)
            }

            else -> {
                selectedStampBrush = selectedBrush
                brushIcon = BitmapFactory.decodeResource(resources, selectedStampBrush.brushImage)
                binding.myDrawView.setFloodFillMode(false)
                binding.myDrawView.setMosaicMode(false)
                binding.myDrawView.setBrushType(true, brushIcon, 35f, true, false)
                binding.myDrawView.setPaintWidth(60, -1)
                setColorDrawable()
            }
        }

    }

    // Click and touch listener
    private fun playBrushDrawer(view: View) {
        // Leaving eraser mode first re-applies the current brush through disableErase, and that
        // call plays its own sound.
        if (isEraserMode) disableErase()
        val clickedView = when (selectedBrushType) {
            BrushType.GLITTER -> binding.rvGlitter
            BrushType.PATTERN -> binding.rvPattern
            else -> binding.llColorPicker
        }

        // A visible drawer is closed and the highlight is cleared. Otherwise, every drawer is
        // closed first and then this one is opened with the colour button highlighted.
        if (clickedView.visibility == View.VISIBLE) {
            playSoundEffect("close")
            showHideView(clickedView, false)
            optionSelector()
        } else {
            playSoundEffect("open")
            showHideView()
            showHideView(clickedView, true)
            optionSelector("color")
        }
    }

    private fun callEraser(view: View) {
        // Pressing again while erasing restores the previous brush. Otherwise, it closes the
        // drawers, highlights the eraser, turns off flood fill and mosaic, enables erasing at the
        // stored width, and opens the width tooltip.
        if (isEraserMode) {
            playSoundEffect("close")
            disableErase()
        } else {
            showHideView()

            playSoundEffect("eraser")
            optionSelector("eraser")

            binding.btnChooseBrush.background = ContextCompat.getDrawable(activity, R.drawable.kd_brush_bg)
            binding.myDrawView.setFloodFillMode(false)

            binding.myDrawView.setMosaicMode(false)
            onEraserSelect(eraserWidthSize)
            eraserDialog()
            binding.myDrawView.addValue()
            binding.myDrawView.removeLastPaintPath()

        }
    }

    /**
     * Turns erasing off and restores the colour, using black when selectColor is 0. It re-applies
     * the draw view's current paint width and then replays the last brush selection without
     * opening a drawer. The brush replay runs last, so the brush's own mode and width settings win
     * over the two lines before it.
     */
    private fun disableErase() {
        optionSelector()
        binding.myDrawView.setErase(false)
        isEraserMode = false
        binding.myDrawView.setColor(if (selectColor == 0) Color.BLACK else selectColor)
        binding.myDrawView.setPaintWidth(binding.myDrawView.paintWidth, -1)
        onBrushSelected(selectedBrushModel, false)
    }

    /**
     * Called when entering eraser mode and on every seek bar change. It always switches the drawer
     * to PEN and marks eraser mode on.
     */
    fun onEraserSelect(eraserWidth: Int) {
        this.eraserWidthSize = eraserWidth
        binding.myDrawView.setEraserWidth(eraserWidthSize)
        binding.myDrawView.setErase(true)
        isEraserMode = true
        binding.myDrawView.drawer = KDDrawerView.Drawer.PEN
    }

    private fun onSoundButtonClick(clickedView: View) {

        // The new state is saved to preferences under "isSoundOff", which onCreate reads back, so
        // the choice persists.
        if (isSoundOff.not()) {
            isSoundOff = true
            preferences.setBoolean("isSoundOff", isSoundOff)
            binding.btnSound.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.sound_off))
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.release()
            }
        } else {
            isSoundOff = false
            preferences.setBoolean("isSoundOff", isSoundOff)
            binding.btnSound.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.sound_on))
            // A new player is created when sound is turned back on.
            mediaPlayer = MediaPlayer()

        }

    }

    private fun onBrushButtonClicked(clickedView: View) {
        if (isEraserMode) {
            disableErase()
        }
        // Same open/close toggle as playBrushDrawer, but for the brush list and without changing
        // the button highlights.
        if (binding.rvBrush.visibility == View.VISIBLE) {
            showHideView(binding.rvBrush, false)
            playSoundEffect("close")

        } else {
            playSoundEffect("open")
            showHideView()
            showHideView(binding.rvBrush, true)
        }
    }

    private fun onColorButtonClicked(clickedView: View) {

        playSoundEffect("open")
        // Opens the colour picker starting from the current colour, with black when selectColor is
        // 0.
        ColorPickerDialog.newBuilder()
            .setDialogType(0)
            .setShowAlphaSlider(false)
            .setAllowPresets(false)
            .setSelectedButtonText(R.string.okay)
            .setUnSelectedButtonText(R.string.txt_cancel)
            .setColor(if (selectColor == 0) Color.BLACK else selectColor)
            .setDialogTitle(R.string.cpv_default_title)
            .create(true).apply {
                setColorPickerDialogListener(object : ColorPickerDialogListener {
                    override fun onColorSelected(dialogId: Int, color: Int) {
                        // A picked value of 0 only tints the swatch and leaves selectColor
                        // unchanged. Any other value becomes the paint colour and is applied with
                        // setStyle.
                        if (color == 0)
                            binding.ivColorPicker.setColorFilter(color)
                        else {
                            selectColor = color
                            setColorDrawable()
                            binding.myDrawView.setStyle()
                        }
                    }

                    // Runs whether or not a colour was picked. It clears the button highlights and
                    // plays the close sound.
                    override fun onDialogDismissed(dialogId: Int) {
                        playSoundEffect("close")
                        optionSelector()
                    }
                })
                show(this@KidsDeskActivity.supportFragmentManager, "color-picker-dialog")
            }
    }

    private fun callUndo(clickedView: View) {
        playSoundEffect("close")
        // paintList is the undo stack. With 2 or fewer entries, the undo button is dimmed to 0.3
        // after undoing; with more, only redo is brightened.
        val pathLen = binding.myDrawView.paintList.size
        if (pathLen <= 2) {
            binding.myDrawView.onClickUndo()
            binding.btnUndo.alpha = 0.3f
            binding.btnRedo.alpha = 1f
            // Clickability is read again after onClickUndo has changed the lists, while the alpha
            // values follow the count taken before.
            binding.btnRedo.isClickable = binding.myDrawView.undoList.size != 0
            binding.btnUndo.isClickable = binding.myDrawView.paintList.size != 1
        } else {
            binding.btnRedo.alpha = 1f
            binding.myDrawView.onClickUndo()
            binding.btnRedo.isClickable = binding.myDrawView.undoList.size != 0
            binding.btnUndo.isClickable = binding.myDrawView.paintList.size != 0
        }
    }

    private fun onHomeButtonClicked(clickedView: View) {
        playSoundEffect("close")
        // Goes through the overridden onBackPressed, so the close confirmation dialog appears
        // instead of the screen finishing at once.
        onBackPressed()
    }

    private fun onSaveButtonClicked(clickedView: View) {
        playSoundEffect("open")
        // The save button stays disabled until the share dialog is dismissed or permission is
        // denied, so repeated taps do not start a second capture.
        binding.btnSave.isEnabled = false
        binding.btnSave.alpha = 0.3f
        ps?.stopEmitting()
        // If checkPermissions returns false, nothing is posted here, and the save continues from
        // onPermissionAllow or is undone in onPermissionDenied.
        if (checkPermissions("save")) Handler(Looper.getMainLooper()).postDelayed({ captureDrawViewForShare() }, 250)
    }

    private fun callRedo(view: View) {
        playSoundEffect("close")
        // undoList holds the redo entries. With 0 or 1 of them, redo is dimmed to 0.3 after
        // redoing; with more, only undo is brightened.
        val pathLen = binding.myDrawView.undoList.size
        if (pathLen < 2) {
            binding.myDrawView.onClickRedo()
            binding.btnUndo.alpha = 1f
            binding.btnRedo.alpha = 0.3f
            binding.btnRedo.isClickable = binding.myDrawView.undoList.size != 0
            binding.btnUndo.isClickable = binding.myDrawView.paintList.size != 0
        } else {
            binding.btnUndo.alpha = 1f
            binding.myDrawView.onClickRedo()
            binding.btnRedo.isClickable = binding.myDrawView.undoList.size != 0
            binding.btnUndo.isClickable = binding.myDrawView.paintList.size != 0
        }
    }
    // Click and touch listener

    // common
    override fun onTouch(view: View, event: MotionEvent?) {
        // A null event matches no branch and is ignored. ACTION_DOWN closes all drawers and starts
        // a star particle trail at the touch point, ACTION_MOVE moves its emitter, and ACTION_UP
        // plays a random sound and stops emitting.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                showHideView()
                ps?.cancel()
                // The touched view must be a ViewGroup for the cast to succeed. The system allows
                // at most 100 particles, each living 800 ms, with sizes from 0.1 to 0.5 and a 200
                // ms fade.
                ps = ParticleSystem(view as ViewGroup, 100, ContextCompat.getDrawable(activity, R.drawable.star_fill), 800).apply {
                    setScaleRange(0.1f, 0.5f)
                    setSpeedRange(0.05f, 0.1f)
                    setRotationSpeedRange(90f, 180f)
                    setFadeOut(200, AccelerateInterpolator());
                }
                // Emits 50 particles per second from the finger position until stopEmitting is
                // called.
                ps?.emit(event!!.x.toInt(), event.y.toInt(), 50);
            }

            MotionEvent.ACTION_MOVE -> {
                ps?.updateEmitPoint(event!!.x.toInt(), event.y.toInt());
            }

            MotionEvent.ACTION_UP -> {
                playSoundEffect()
                ps?.stopEmitting();
            }
        }
    }

    override fun isTouch(isTouchComplete: Boolean) {

    }

    /**
     * Called by the draw view through UndoRedoListener. It reads clickability from the lists,
     * brightens undo and dims redo.
     */
    override fun onUndoRedoDisable() {
        binding.btnRedo.isClickable = binding.myDrawView.undoList.size != 0
        binding.btnUndo.isClickable = binding.myDrawView.paintList.size != 0
        binding.btnUndo.alpha = 1f
        binding.btnRedo.alpha = 0.3f
    }

    override fun onDisableAll(clickedDrawView: DrawerView) {

    }

    /**
     * Keeps the swatch on the colour button and the draw view's paint colour equal to selectColor.
     * Brush branches that use a colour call this after changing tools.
     */
    fun setColorDrawable() {
        binding.ivColorPicker.setImageDrawable(ColorDrawable().apply { color = selectColor })
        binding.myDrawView.setColor(selectColor)
    }

    /**
     * "eraser" highlights the eraser and "color" highlights the colour button. Any other value,
     * including the default empty string, highlights neither. The brush button is highlighted only
     * in that default case.
     */
    private fun optionSelector(option: String = "") {
        when (option) {
            "eraser" -> {
                binding.btnEraser.background =
                    ContextCompat.getDrawable(activity, R.drawable.kd_eraser_selected)
                binding.btnColorPicker.background = ContextCompat.getDrawable(activity, R.drawable.kd_bg_color)
            }

            "color" -> {
                binding.btnEraser.background =
                    ContextCompat.getDrawable(activity, R.drawable.kd_eraser)
                binding.btnColorPicker.background = ContextCompat.getDrawable(activity, R.drawable.kd_bg_color_selected)
            }

            else -> {
                binding.btnEraser.background =
                    ContextCompat.getDrawable(activity, R.drawable.kd_eraser)
                binding.btnColorPicker.background = ContextCompat.getDrawable(activity, R.drawable.kd_bg_color)
            }
        }
        binding.btnChooseBrush.background =
            ContextCompat.getDrawable(activity, if (option == "eraser" || option == "color") R.drawable.kd_brush_bg else R.drawable.kd_brush_bg_selected)

    }
    // common

    override fun onBackPressed() {
        // Particles are stopped and a confirmation dialog is shown. The base back behaviour is not
        // called here.
        ps?.stopEmitting()
        showResetDialog(
            getString(R.string.close_edit_title),
            getString(R.string.close_edit_message),
            fromBackPress = true
        )
    }

    // Permission Lister
    override fun onPermissionAllow(path: String) {
        // Once permission is granted the save continues the same way as when permission was
        // already held.
        Handler(Looper.getMainLooper()).postDelayed({ captureDrawViewForShare() }, 600)
    }

    // Permission Lister
    override fun onPermissionDenied(path: String) {
        // Re-enables the save button that onSaveButtonClicked disabled, since no capture will
        // follow.
        binding.btnSave.isEnabled = true
        binding.btnSave.alpha = 1f
    }

    override fun onPause() {
        super.onPause()
        ps?.stopEmitting()
    }

    /**
     * Captures the draw view into a file in kidsPadDirectory and shows a success dialog after 200
     * ms. Sharing starts when that dialog is dismissed. Unlike captureDrawViewForShare, it adds no
     * past-drawing record and does not re-enable the save button.
     */
    private fun captureDrawViewForSave() {
        getBitmapFromView(binding.myDrawView) { drawnBitmap ->
            val saveAtPath = saveImage(drawnBitmap, kidsPadDirectory)
            Handler(Looper.getMainLooper()).postDelayed({
                commonDialog(
                    getString(R.string.txt_artwork_save_successfully),
                    "",
                    "",
                    "",
                    object : BaseActivity.CommonDialogClickInterface {
                        override fun onClickDialogBtn(v: View, dialog: AlertDialog, bind: CommonDialogBinding) {
                            dialog.dismiss()
                        }

                        override fun onDialogDismiss() {
                            shareCacheDirBitmap(saveAtPath)
                        }

                    },
                    true,
                    true,
                    true,
                    true,
                    R.drawable.kd_mark_success
                )
            }, 200)
        }
    }

    /**
     * The save path used by the save button. It writes the captured bitmap, records it with
     * saveToDB and shows the success dialog after 200 ms. Dismissing the dialog re-enables saving
     * and shares the file.
     */
    private fun captureDrawViewForShare() {
        getBitmapFromView(binding.myDrawView) { drawnBitmap ->
            val saveAtPath = saveImage(drawnBitmap, kidsPadDirectory)
            saveToDB(saveAtPath)
            Handler(Looper.getMainLooper()).postDelayed({
                commonDialog(
                    getString(R.string.txt_artwork_save_successfully),
                    "",
                    "",
                    "",
                    object : BaseActivity.CommonDialogClickInterface {
                        override fun onClickDialogBtn(v: View, dialog: AlertDialog, bind: CommonDialogBinding) {
                            dialog.dismiss()
                        }

                        override fun onDialogDismiss() {
                            binding.btnSave.isEnabled = true
                            binding.btnSave.alpha = 1f
                            shareCacheDirBitmap(saveAtPath)
                        }

                    },
                    true,
                    true,
                    true,
                    true,
                    R.drawable.kd_mark_success
                )
            }, 200)
        }
    }
    // Permission Lister

    companion object {
        // Java-static forms the up.asdf.qwer KidsDeskClickListener/KidsDeskRunnable dispatchers call.
        @JvmStatic fun onSoundButtonClick(activity: KidsDeskActivity, view: View) = activity.onSoundButtonClick(view)
        /**
         * The names differ from the instance handlers: onBrushToggleClick opens the brush list,
         * onBrushButtonClick runs playBrushDrawer, and onColorPickerButtonClick opens the colour
         * picker dialog.
         */
        @JvmStatic fun onBrushToggleClick(activity: KidsDeskActivity, view: View) = activity.onBrushButtonClicked(view)
        @JvmStatic fun onBrushButtonClick(activity: KidsDeskActivity, view: View) = activity.playBrushDrawer(view)
        @JvmStatic fun onColorPickerButtonClick(activity: KidsDeskActivity, view: View) = activity.onColorButtonClicked(view)
        @JvmStatic fun onEraserButtonClick(activity: KidsDeskActivity, view: View) = activity.callEraser(view)
        @JvmStatic fun onUndoButtonClick(activity: KidsDeskActivity, view: View) = activity.callUndo(view)
        @JvmStatic fun onRedoButtonClick(activity: KidsDeskActivity, view: View) = activity.callRedo(view)
        @JvmStatic fun onHomeButtonClick(activity: KidsDeskActivity, view: View) = activity.onHomeButtonClicked(view)
        @JvmStatic fun onSaveButtonClick(activity: KidsDeskActivity, view: View) = activity.onSaveButtonClicked(view)
        @JvmStatic fun captureDrawViewForSave(activity: KidsDeskActivity) = activity.captureDrawViewForSave()
        @JvmStatic fun captureDrawViewForShare(activity: KidsDeskActivity) = activity.captureDrawViewForShare()

        // ScanCompletedListener's kids branch: the saved drawing needs nothing after its scan.
        @JvmStatic
        fun onMediaScanCompleted(path: String, uri: Uri?) {
        }
    }
}
