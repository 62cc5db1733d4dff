/*
 * Runs a drawing page that takes strokes from three tools and an eraser, each keeping its own
 * colour, size and opacity in fields of this activity. Any change to those fields ends in
 * handlePrevSelectedBrushOption, which copies the whole set onto the draw view, so the page always
 * reflects the fields. Buttons are wired to indexed listener objects at start-up, and the
 * companion holds static handlers that take the activity as their first argument. Text and
 * signature stickers sit on the sticker view over the page while drawing is switched off, and are
 * later painted into the doodle with setStickerBitmap. The page is sized only after the first-run
 * instruction video is dismissed, or at once when it was seen before; saving goes through a
 * permission check, then the doodle box and a media scan.
 */
package com.taldetec.activity.doodleDesk

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle

import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.hbisoft.hbrecorder.HBRecorder
import com.taldetec.ConstantKt
import com.taldetec.KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED
import com.taldetec.activity.BaseActivity
import com.taldetec.cutom_view.DoodleDeskDrawerView
import com.taldetec.databinding.ActivityDoodleDeskBinding
import com.taldetec.databinding.DialogEraserDdBinding
import com.taldetec.databinding.DialogFountainDdBinding
import com.taldetec.databinding.DialogMoreOptionsDdBinding
import com.taldetec.databinding.DialogPenDdBinding
import com.taldetec.databinding.DialogPencilDdBinding
import com.taldetec.databinding.DialogSignatureBinding
import com.taldetec.getRamSize
import com.taldetec.getToPx
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.listener.UndoRedoListener
import com.taldetec.model.DDPastDrawingModel
import com.vk.module.colorpicker.ColorPickerDialog
import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.DrawableSticker
import com.vk.module.sticker.Sticker
import com.vk.module.sticker.StickerView
import com.vk.module.sticker.TextSticker
import com.vk.module.textmodule.TextEditorDialogFragment
import com.vk.module.util.selected
import com.vk.module.util.unSelected

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.io.File
import java.io.FileOutputStream

import kotlin.jvm.internal.Ref

import up.asdf.qwer.DeskClickDispatcher
import up.asdf.qwer.DoodleDeskClickListener
import up.asdf.qwer.DoodleDeskRunnable
import up.asdf.qwer.EraserDialogClickRouter
import up.asdf.qwer.FountainDialogClickRouter
import up.asdf.qwer.MenuClickListener
import up.asdf.qwer.MultiCallbackAdapter
import up.asdf.qwer.PenDialogClickRouter
import up.asdf.qwer.PencilDialogClickRouter
import up.asdf.qwer.ScanCompletedListener
import up.asdf.qwer.SignatureBitmapTask
import up.asdf.qwer.StringFormattingUndoListener

/**
 * The Doodle Desk: an endless page (it grows downward with the blank-space filler) drawn on with a
 * pen, a pencil and a fountain pen, each with its own colour, size and opacity, an eraser, a
 * ruler, a signature pad and text stickers; saved doodles go to the doodle desk directory and its
 * box, and can be shared. The screen can be recorded, and a short video explains the desk.
 */
class DoodleDeskActivity : BaseActivity(), SelectPermissionListener, UndoRedoListener,
    StickerView.OnStickerOperationListener {

    /**
     * Inflated on first access; onCreate reads it first when it passes the root to setContentView,
     * and every handler after that reaches views through it.
     */
    val binding: ActivityDoodleDeskBinding by lazy { ActivityDoodleDeskBinding.inflate(layoutInflater) }

    /**
     * Starting colours of the three tools; setSelectedColor changes only the one for the tool in
     * use, and each tool's icon is tinted to match.
     */
    var selectColorForPen = Color.parseColor("#000000")
    var selectColorForFountain = Color.parseColor("#DDB54C")
    var selectColorForPencil = Color.parseColor("#2478D0")

    // sizes run from 1 to 5, opacity from 0 to 100, each tool keeping its own
    private var penSize = 2
    /**
     * Each size indexes a five-entry width table in toolWidth or eraserWidth as size - 1, so a
     * value outside 1 to 5 throws when the width is next computed.
     */
    private var pencilSize = 2
    private var fountainSize = 2
    private var eraserSize = 3
    /**
     * Percentages that toolOpacity scales to the 0 to 255 range before they reach the page.
     */
    private var penOpacity = 100
    private var pencilOpacity = 100
    private var fountainOpacity = 100

    /**
     * The tool chosen last; it is kept while the eraser is on, so choosing a tool again restores
     * its settings.
     */
    private var selectedDrawer = DoodleDeskDrawerView.Drawer.PEN
    /**
     * Set only by the eraser button and cleared only in selectDrawer.
     */
    private var isEraserMode = false
    /**
     * Mirrors whether the ruler sticker is meant to be on the page; toggleBottomControllers resets
     * it when that sticker has gone.
     */
    private var isRulerDisplay = false

    /**
     * Empty until a capture result arrives; then it holds the recorder's file path, or stays empty
     * when the recorder reports none.
     */
    var recorderFilePath: String = ""
    /**
     * Created only when a recording handler first touches it, with RecorderListener as the
     * recorder's listener.
     */
    private val recorder by lazy { HBRecorder(activity, RecorderListener(this)) }

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    @Suppress("UNCHECKED_CAST")
    private val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallbackAdapter(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Created on the first playback of the instructions and reused afterwards; released and
     * cleared in onDestroy.
     */
    private var player: ExoPlayer? = null

    // the signature kept from the last time it was added, offered again in the pad
    private val signatureFile by lazy { File(cacheDir, "signature.png") }

    // a past doodle opened from the doodle home
    private val pastBitmap: Bitmap? by lazy { intent.getStringExtra("imageUrl")?.let { path -> File(path).inputStream().use { BitmapFactory.decodeStream(it) } } }

    /**
     * Listeners are attached before the first call to onUndoRedoDisable, so undo and redo start in
     * the state the page's lists call for.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setPermissionListener(this)
        binding.myDrawView.setUndoRedoListener(this)
        binding.stickerView.onStickerOperationListener = this
        prepareDoodleController()
        onUndoRedoDisable()
        // On the first run, with the flag still false, the video is shown and the page is left
        // unsized until onUnderstandClick calls preparePage; on later runs the page is prepared at
        // once.
        if (!preferences.getBoolean(KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED)) showInstructions() else preparePage()
        // The snackbar is shown only when getRamSize reports 2 or less for this device.
        if (getRamSize(this) <= 2f) showSnackBarAtTop(binding.root, forKids = "isForDoodle")
    }

    /**
     * Wires every button and gives the tool icons their starting tint and position.
     */
    private fun prepareDoodleController() {
        // the open tool tooltip, dismissed when another one opens
        val tooltip = Ref.ObjectRef<SimpleTooltip>()
        // Each listener object receives the activity and a fixed index, so each button needs its
        // own index.
        binding.btnUnderstand.setOnClickListener(DoodleDeskClickListener(this, 0))
        binding.btnShare.setOnClickListener(DoodleDeskClickListener(this, 1))
        binding.btnColorPicker.setOnClickListener(DoodleDeskClickListener(this, 2))
        binding.btnReset.setOnClickListener(DoodleDeskClickListener(this, 3))
        binding.btnSignature.setOnClickListener(DoodleDeskClickListener(this, 4))
        binding.btnBack.setOnClickListener(DoodleDeskClickListener(this, 5))
        binding.btnRecording.setOnClickListener(DoodleDeskClickListener(this, 6))
        binding.btnStopRecording.setOnClickListener(DoodleDeskClickListener(this, 7))
        binding.tvCancelSticker.setOnClickListener(DoodleDeskClickListener(this, 8))
        binding.tvAddSticker.setOnClickListener(DoodleDeskClickListener(this, 9))
        binding.tvSaveSticker.setOnClickListener(DoodleDeskClickListener(this, 10))
        binding.btnInstructions.setOnClickListener(DoodleDeskClickListener(this, 11))
        binding.btnUndo.setOnClickListener(DoodleDeskClickListener(this, 12))
        binding.btnRedo.setOnClickListener(DoodleDeskClickListener(this, 13))
        binding.ivRuler.setOnClickListener(DoodleDeskClickListener(this, 14))
        // The tool buttons share the tooltip holder, so opening one tool's dialog can dismiss the
        // one already open.
        binding.ivEraser.setOnClickListener(DeskClickDispatcher(this, tooltip, 0))
        binding.btnPen.setOnClickListener(DeskClickDispatcher(this, tooltip, 1))
        binding.btnFountain.setOnClickListener(DeskClickDispatcher(this, tooltip, 2))
        binding.btnPencil.setOnClickListener(DeskClickDispatcher(this, tooltip, 3))
        binding.btnMoreOptions.setOnClickListener(DeskClickDispatcher(tooltip, this))
        binding.btnBlankSpaceFiller.setOnClickListener { onBlankSpaceFillerClick() }

        // The icons are tinted with the starting colours before any tool is chosen.
        ImageViewCompat.setImageTintList(binding.ivPen, ColorStateList.valueOf(selectColorForPen))
        ImageViewCompat.setImageTintList(binding.ivFountain, ColorStateList.valueOf(selectColorForFountain))
        ImageViewCompat.setImageTintList(binding.ivPencil, ColorStateList.valueOf(selectColorForPencil))
        // the pen is the tool the desk opens with
        ConstantKt.applyBottomMarginWithAnimation(binding.ivPen, true, PrepareDoodleNoOp1)
        // Every option other than the pen starts lowered.
        ConstantKt.applyBottomMarginWithAnimation(binding.ivPencil, false, PrepareDoodleNoOp7_3)
        ConstantKt.applyBottomMarginWithAnimation(binding.ivFountain, false, PrepareDoodleNoOp8_3)
        ConstantKt.applyBottomMarginWithAnimation(binding.ivEraser, false, PrepareDoodleNoOp9_3)
        ConstantKt.applyBottomMarginWithAnimation(binding.ivRuler, false, PrepareDoodleNoOp10_3)
        // Pushes the starting settings (pen, size 2, full opacity) onto the page before the first
        // stroke.
        handlePrevSelectedBrushOption()
    }

    /**
     * Sizes the page once the screen is laid out, then opens the past doodle on it, if any.
     */
    private fun preparePage() {
        // Both tasks run on the main looper; the 300 ms one is posted after the 200 ms one, so it
        // always runs second.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(DoodleDeskRunnable(this, 2), 200)
        // Nothing is scheduled when no past doodle was passed in or it could not be decoded.
        pastBitmap?.let { handler.postDelayed(SignatureBitmapTask(this, it, 0), 300) }
    }

    // ---------------------------------------------------------------- tools

    private fun toolIcon(drawer: DoodleDeskDrawerView.Drawer): AppCompatImageView = when (drawer) {
        // The eraser and ruler icons are handled elsewhere; any drawer other than PENCIL or
        // FOUNTAIN maps to the pen icon.
        DoodleDeskDrawerView.Drawer.PENCIL -> binding.ivPencil
        DoodleDeskDrawerView.Drawer.FOUNTAIN -> binding.ivFountain
        else -> binding.ivPen
    }

    /**
     * Maps the tool's 1 to 5 size to a width in dp, then to pixels; for example pencil size 3
     * picks index 2, which is 5 dp.
     */
    private fun toolWidth(drawer: DoodleDeskDrawerView.Drawer): Int = when (drawer) {
        // Pencil sizes use a thinner table than the fountain pen, from 2 dp up to 10 dp.
        DoodleDeskDrawerView.Drawer.PENCIL -> intArrayOf(2, 3, 5, 7, 10)[pencilSize - 1]
        DoodleDeskDrawerView.Drawer.FOUNTAIN -> intArrayOf(4, 6, 9, 12, 16)[fountainSize - 1]
        else -> intArrayOf(2, 4, 6, 9, 13)[penSize - 1]
    }.getToPx().toInt()

    /**
     * Integer arithmetic truncates: an opacity of 50 gives 50 * 255 / 100 = 12750 / 100 = 127, and
     * 100 gives exactly 255.
     */
    private fun toolOpacity(drawer: DoodleDeskDrawerView.Drawer): Int = when (drawer) {
        DoodleDeskDrawerView.Drawer.PENCIL -> pencilOpacity
        DoodleDeskDrawerView.Drawer.FOUNTAIN -> fountainOpacity
        else -> penOpacity
    } * 255 / 100

    /**
     * Eraser size 4 picks index 3, which is 45 dp, converted to pixels.
     */
    private fun eraserWidth(): Int = intArrayOf(10, 20, 30, 45, 60)[eraserSize - 1].getToPx().toInt()

    /**
     * Gives the page the settings of the option in use: the eraser, or the selected tool with its
     * colour, size and opacity.
     */
    fun handlePrevSelectedBrushOption() {
        // Eraser width, drawer, colour, width and opacity are all sent even in eraser mode, so the
        // page keeps the tool's settings ready for when erasing is turned off.
        binding.myDrawView.setErase(isEraserMode)
        binding.myDrawView.setEraserWidth(eraserWidth())
        binding.myDrawView.setDrawer(selectedDrawer)
        binding.myDrawView.setColor(selectedColor())
        binding.myDrawView.setPaintWidth(toolWidth(selectedDrawer))
        binding.myDrawView.setOpacity(toolOpacity(selectedDrawer))
        // The colour swatch shows the selected tool's colour, and keeps showing it while the
        // eraser is on.
        binding.ivColorPicker.setImageDrawable(ColorDrawable(selectedColor()))
    }

    /**
     * The chosen option stands raised above the others.
     */
    private fun animateOptionSelection(selectedView: View, onAnimationEnd: () -> Unit) {
        // Only the chosen view receives onAnimationEnd; the others are lowered with actions that
        // do nothing, so the callback runs only once per selection.
        ConstantKt.applyBottomMarginWithAnimation(binding.ivPen, binding.ivPen == selectedView,
            if (binding.ivPen == selectedView) onAnimationEnd else PrevBrushOptionNoOp1)
        ConstantKt.applyBottomMarginWithAnimation(binding.ivPencil, binding.ivPencil == selectedView,
            if (binding.ivPencil == selectedView) onAnimationEnd else PrevBrushOptionNoOp2)
        ConstantKt.applyBottomMarginWithAnimation(binding.ivFountain, binding.ivFountain == selectedView,
            if (binding.ivFountain == selectedView) onAnimationEnd else PrevBrushOptionNoOp3)
        // The ruler icon is not part of this group; it rises and falls only with the ruler itself.
        ConstantKt.applyBottomMarginWithAnimation(binding.ivEraser, binding.ivEraser == selectedView,
            if (binding.ivEraser == selectedView) onAnimationEnd else PrevBrushOptionNoOp4)
    }

    /**
     * Choosing a tool always leaves eraser mode before the settings are pushed to the page.
     */
    private fun selectDrawer(drawer: DoodleDeskDrawerView.Drawer, tooltip: Ref.ObjectRef<*>, dialogView: () -> View) {
        isEraserMode = false
        selectedDrawer = drawer
        // The page is updated at once, before the animation has finished.
        handlePrevSelectedBrushOption()
        // the size dialog opens above the tool once it has risen
        animateOptionSelection(toolIcon(drawer), AnimationEndAction { showToolTip(tooltip, toolIcon(drawer), dialogView()) })
    }

    /**
     * The holder is star-projected, so it has to be cast before the new tooltip can be stored in
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showToolTip(tooltip: Ref.ObjectRef<*>, anchor: View, contentView: View) {
        (tooltip.element as SimpleTooltip?)?.dismiss()
        // Taps inside the tooltip leave it open, so several sizes or opacity changes can be tried
        // in turn; a tap outside closes it.
        val newTooltip = SimpleTooltip.Builder(this)
            .anchorView(anchor)
            .gravity(Gravity.TOP)
            .contentView(contentView)
            .dismissOnInsideTouch(false)
            .dismissOnOutsideTouch(true)
            .showArrow(true)
            .arrowColor(ContextCompat.getColor(activity, R.color.colorWhite))
            .backgroundColor(ContextCompat.getColor(activity, R.color.background_material_light))
            .margin(0f)
            .onDismissListener(DoodleDeskTooltipDismissListener())
            .build()
        (tooltip as Ref.ObjectRef<SimpleTooltip>).element = newTooltip
        // It is stored in the holder before it is shown, so the next call can dismiss it even
        // while it is still on screen.
        newTooltip.show()
    }

    // The five size buttons of each tool dialog, in size order.
    private val DialogPenDdBinding.sizeViews get() = listOf(penSize1, penSize2, penSize3, penSize4, penSize5)
    /**
     * The list index plus one is the size a button stands for; markSize depends on this order.
     */
    private val DialogPencilDdBinding.sizeViews get() = listOf(pencilSize1, pencilSize2, pencilSize3, pencilSize4, pencilSize5)
    private val DialogFountainDdBinding.sizeViews get() = listOf(fountainSize1, fountainSize2, fountainSize3, fountainSize4, fountainSize5)
    private val DialogEraserDdBinding.sizeViews get() = listOf(eraserSize1, eraserSize2, eraserSize3, eraserSize4, eraserSize5)

    /**
     * Exactly one button is marked: for size 3 only index 2 is selected and the other four are
     * unselected.
     */
    private fun markSize(sizeViews: List<AppCompatImageView>, size: Int) {
        sizeViews.forEachIndexed { index, view -> if (index + 1 == size) view.selected() else view.unSelected() }
    }

    /**
     * The opacity bar of a tool dialog: it shows the tool's opacity and sets it.
     */
    private fun handleOpacity(seekBar: SeekBar, opacity: Int, onOpacity: (Int) -> Unit) {
        // The progress is set while the freshly inflated bar has no listener yet, so showing the
        // current value does not call onOpacity.
        seekBar.progress = opacity
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for changes made in code as well as by the user, since fromUser is not
            // checked; every change is pushed to the page at once.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                onOpacity(progress)
                handlePrevSelectedBrushOption()
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    /**
     * Inflated without a parent because the view becomes the tooltip's content.
     */
    @SuppressLint("InflateParams")
    private fun penDialog(): View {
        // A new dialog view is built on every opening, so it always starts from the current field
        // values.
        val bind = DialogPenDdBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_pen_dd, null))
        // Each size button gets a router built with its list index, 0 to 4, in size order.
        bind.sizeViews.forEachIndexed { kind, view ->
            view.setOnClickListener(PenDialogClickRouter(this, bind, kind))
        }
        // Marks the size in use before the dialog is shown.
        markSize(bind.sizeViews, penSize)
        handleOpacity(bind.seekBarOpacity, penOpacity) { penOpacity = it }
        return bind.root
    }

    @SuppressLint("InflateParams")
    private fun pencilDialog(): View {
        val bind = DialogPencilDdBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_pencil_dd, null))
        bind.sizeViews.forEachIndexed { kind, view ->
            view.setOnClickListener(PencilDialogClickRouter(this, bind, kind))
        }
        markSize(bind.sizeViews, pencilSize)
        handleOpacity(bind.seekBarOpacity, pencilOpacity) { pencilOpacity = it }
        return bind.root
    }

    @SuppressLint("InflateParams")
    private fun fountainDialog(): View {
        val bind = DialogFountainDdBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_fountain_dd, null))
        bind.sizeViews.forEachIndexed { kind, view ->
            view.setOnClickListener(FountainDialogClickRouter(this, bind, kind))
        }
        markSize(bind.sizeViews, fountainSize)
        handleOpacity(bind.seekBarOpacity, fountainOpacity) { fountainOpacity = it }
        return bind.root
    }

    /**
     * The eraser dialog has sizes only and no opacity bar.
     */
    @SuppressLint("InflateParams")
    private fun eraserDialog(): View {
        val bind = DialogEraserDdBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_eraser_dd, null))
        bind.sizeViews.forEachIndexed { kind, view ->
            view.setOnClickListener(EraserDialogClickRouter(this, bind, kind))
        }
        markSize(bind.sizeViews, eraserSize)
        return bind.root
    }

    /**
     * The new size reaches the page only while the pen is the selected tool, because toolWidth
     * reads the selected drawer.
     */
    private fun onPenSizeSelect(bind: DialogPenDdBinding, size: Int) {
        penSize = size
        markSize(bind.sizeViews, size)
        handlePrevSelectedBrushOption()
    }

    private fun onPencilSizeSelect(bind: DialogPencilDdBinding, size: Int) {
        pencilSize = size
        markSize(bind.sizeViews, size)
        handlePrevSelectedBrushOption()
    }

    private fun onFountainSizeSelect(bind: DialogFountainDdBinding, size: Int) {
        fountainSize = size
        markSize(bind.sizeViews, size)
        handlePrevSelectedBrushOption()
    }

    /**
     * Sets the eraser width on the page even when eraser mode is off.
     */
    private fun onEraserSizeSelect(bind: DialogEraserDdBinding, size: Int) {
        eraserSize = size
        markSize(bind.sizeViews, size)
        handlePrevSelectedBrushOption()
    }

    /**
     * The colour of the tool in use.
     */
    fun selectedColor(): Int = when (selectedDrawer) {
        // Any drawer other than PENCIL or FOUNTAIN uses the pen colour.
        DoodleDeskDrawerView.Drawer.PENCIL -> selectColorForPencil
        DoodleDeskDrawerView.Drawer.FOUNTAIN -> selectColorForFountain
        else -> selectColorForPen
    }

    /**
     * Gives the tool in use a new colour; its icon takes the colour too.
     */
    fun setSelectedColor(color: Int) {
        // Only the selected tool's colour changes; the other two keep theirs.
        when (selectedDrawer) {
            DoodleDeskDrawerView.Drawer.PENCIL -> selectColorForPencil = color
            DoodleDeskDrawerView.Drawer.FOUNTAIN -> selectColorForFountain = color
            else -> selectColorForPen = color
        }
        // The icon is tinted first; the swatch and the page are then updated through
        // handlePrevSelectedBrushOption.
        ImageViewCompat.setImageTintList(toolIcon(selectedDrawer), ColorStateList.valueOf(color))
        handlePrevSelectedBrushOption()
    }

    // ---------------------------------------------------------------- ruler

    private fun disableRuler() {
        // Removes the sticker, clears the flag and the page's ruler mode, then unmarks and lowers
        // the icon, undoing what onRulerClick set.
        binding.stickerView.removeRulerSticker()
        isRulerDisplay = false
        binding.myDrawView.setIsRuler(false)
        binding.ivRuler.unSelected()
        ConstantKt.applyBottomMarginWithAnimation(binding.ivRuler, false, SelectionAnimationNoOp2)
    }

    // ---------------------------------------------------------------- stickers (text, signature)

    /**
     * The sticker bar replaces the tools while text or a signature waits on the page.
     */
    fun toggleBottomControllers() {
        // When the ruler flag is still set but no ruler sticker is left on the sticker view, the
        // ruler state is cleared so the flag and the page agree.
        if (isRulerDisplay && binding.stickerView.stickers.none { it.isRulerSticker }) disableRuler()
        // The ruler sticker does not count, so a page holding only the ruler keeps the tool bar.
        val hasStickers = binding.stickerView.stickers.any { !it.isRulerSticker }
        // Exactly one of the two bars is visible at any time.
        binding.mainController.visibility = if (hasStickers) View.GONE else View.VISIBLE
        binding.textStickerController.visibility = if (hasStickers) View.VISIBLE else View.GONE
    }

    /**
     * While stickers are placed the page takes no strokes, scrolls with one finger and the doodle
     * cannot be shared.
     */
    private fun enterStickerMode() {
        // The ruler is removed before stickers are placed, so the sticker view holds only text or
        // signature stickers.
        if (isRulerDisplay) disableRuler()
        binding.myDrawView.isTextMode(true)
        binding.myDrawView.setAllDisable(true)
        binding.scrollview.setEnableCanvasAfterScroll(false)
        // Share stays disabled until leaveStickerMode or a denied permission enables it again.
        binding.btnShare.isEnabled = false
        binding.btnShare.alpha = 0.3f
    }

    /**
     * Removes every sticker without painting it, so callers that want the stickers kept must paint
     * them onto the page first.
     */
    private fun leaveStickerMode() {
        binding.stickerView.removeAllStickers()
        binding.myDrawView.isTextMode(false)
        binding.myDrawView.setAllDisable(false)
        binding.scrollview.setEnableCanvasAfterScroll(true)
        binding.btnShare.isEnabled = true
        binding.btnShare.alpha = 1.0f
        // With no stickers left, this brings back the tool bar.
        toggleBottomControllers()
    }

    /**
     * Sticker mode is entered before the editor opens, so the page takes no strokes while text is
     * typed.
     */
    private fun openTextEditor() {
        enterStickerMode()
        TextEditorDialogFragment.show(this, isFullScreen(), object : TextEditorDialogFragment.TextEditorListener {
            override fun onBackButton() {
                // Backing out leaves sticker mode only when nothing has been placed yet, so
                // earlier stickers survive a cancelled second text.
                if (binding.stickerView.stickers.isEmpty()) leaveStickerMode()
            }

            override fun onDone(inputText: AddTextProperties, instance: TextEditorDialogFragment) {
                // The new sticker is added unlocked so it can be moved and sized straight away.
                binding.stickerView.addSticker(TextSticker(activity, inputText), false)
                binding.stickerView.isLocked = false
                instance.dismiss()
                // Switches to the sticker bar now that a sticker is on the page.
                toggleBottomControllers()
            }
        })
    }

    override fun onStickerAdded(sticker: Sticker, isFromUndoRedo: Boolean?) {
        // Posted to the sticker view so it runs after the view has finished handling the current
        // change.
        if (sticker.isRulerSticker) binding.stickerView.post(DoodleDeskRunnable(this, 1))
    }

    override fun onStickerClicked(sticker: Sticker) {
        // nothing to do
    }

    /**
     * The bars are updated first; when the last sticker is gone, sticker mode is left as well.
     */
    override fun onStickerDeleted(sticker: Sticker) {
        toggleBottomControllers()
        if (binding.stickerView.stickers.isEmpty()) leaveStickerMode()
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
        // Only text stickers reopen the editor, loaded with their current text properties.
        if (sticker is TextSticker) {
            TextEditorDialogFragment.show(this, sticker.addTextProperties, StickerTextEditorListener(sticker, this), isFullScreen())
        }
    }

    /**
     * The same post follows a drag of the ruler, so its new position is taken into account.
     */
    override fun onStickerDragFinished(sticker: Sticker) {
        if (sticker.isRulerSticker) binding.stickerView.post(DoodleDeskRunnable(this, 1))
    }

    override fun onStickerFlipped(sticker: Sticker) {
        // nothing to do
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
        // nothing to do
    }

    /**
     * The same post follows a zoom of the ruler.
     */
    override fun onStickerZoomFinished(sticker: Sticker) {
        if (sticker.isRulerSticker) binding.stickerView.post(DoodleDeskRunnable(this, 1))
    }

    override fun onOutSideTouch() {
        // nothing to do
    }

    // ---------------------------------------------------------------- page

    private fun onBlankSpaceFillerClick() {
        // Grows the page downward and scrolls to its new bottom.
        val myDrawView = binding.myDrawView
        val params = myDrawView.layoutParams as RelativeLayout.LayoutParams
        // The width is kept as it is; only the height grows.
        params.width = myDrawView.currentWidth
        // half a screen of blank page below the doodle
        params.height = myDrawView.currentHeight + myDrawView.initialHeight / 2
        // The stored height is updated at the same time as the layout, so the next growth adds on
        // top of this one.
        myDrawView.currentHeight = params.height
        // The current drawing is laid over the resized page, anchored at the top centre.
        myDrawView.overlayBitmapToTopCenter(myDrawView.bitmap)
        myDrawView.layoutParams = params
        // Posted so the scroll runs after this call returns and the new layout params are in
        // place; for example a height of 2000 with an initial height of 1800 grows to 2900 before
        // scrolling.
        binding.scrollview.post { binding.scrollview.smoothScrollTo(0, params.height) }
    }

    /**
     * After a stroke, an undo or a redo: undo and redo are offered only when there is a step to
     * take.
     */
    override fun onUndoRedoDisable() {
        // Undo needs more than one entry in paintList, so a list holding a single entry leaves
        // undo disabled.
        val canUndo = binding.myDrawView.paintList.size > 1
        val canRedo = binding.myDrawView.undoList.isNotEmpty()
        binding.btnUndo.isEnabled = canUndo
        binding.btnUndo.alpha = if (canUndo) 1f else 0.3f
        binding.btnRedo.isEnabled = canRedo
        binding.btnRedo.alpha = if (canRedo) 1f else 0.3f
    }

    // ---------------------------------------------------------------- save and share

    fun saveToDB(path: String) {
        (application as TaldeTec).ddPastDrawingModelBox.put(DDPastDrawingModel(uriOrPath = path))
        // The scan registers the saved file with the media store; the doodle box entry keeps only
        // its path.
        MediaScannerConnection.scanFile(activity, listOf(path).toTypedArray(), null, ScanCompletedListener(1))
    }

    override fun onPermissionAllow(permissionType: String) {
        // Delayed by 600 ms after the permission is granted.
        Handler(Looper.getMainLooper()).postDelayed(DoodleDeskRunnable(this, 4), 600)
    }

    override fun onPermissionDenied(permissionType: String) {
        // Undoes the disabling done by onShareClick, so the user can try again.
        binding.btnShare.isEnabled = true
        binding.btnShare.alpha = 1.0f
    }

    // ---------------------------------------------------------------- instructions

    private fun showInstructions() {
        // The drawing UI is hidden while the video plays and shown again by onUnderstandClick.
        binding.llUIView.visibility = View.GONE
        binding.rlInstruction.visibility = View.VISIBLE
        // Reuses the player from an earlier showing instead of building a second one.
        val videoPlayer = player ?: ExoPlayer.Builder(activity).build().also { player = it }
        binding.instructionVideoView.player = videoPlayer
        videoPlayer.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.doodle_instruction)))
        // The video loops until it is dismissed.
        videoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        videoPlayer.prepare()
        videoPlayer.playWhenReady = true
    }

    /**
     * Back never finishes the activity directly; it always asks through the reset dialog, with
     * fromBackPress set.
     */
    override fun onBackPressed() {
        showResetDialog(getString(R.string.close_edit_title), getString(R.string.close_edit_message), fromBackPress = true)
    }

    /**
     * The task is posted to the main looper, so it runs after onStop has returned.
     */
    override fun onStop() {
        super.onStop()
        Handler(Looper.getMainLooper()).post(DoodleDeskRunnable(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player built in showInstructions; clearing the field keeps it from being used
        // after release.
        player?.release()
        player = null
    }

    /**
     * Static handlers for the listener objects; each takes the activity, or a dialog binding, as
     * its first argument.
     */
    companion object {

        @JvmStatic
        fun onUnderstandClick(activity: DoodleDeskActivity, view: View) {
            // Stopping keeps the player for the next showing; it is released only in onDestroy.
            activity.player?.stop()
            activity.binding.rlInstruction.visibility = View.GONE
            activity.binding.llUIView.visibility = View.VISIBLE
            // the page is prepared once, when the instructions are first understood
            val isPagePrepared = activity.preferences.getBoolean(KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED)
            activity.preferences.setBoolean(KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED, true)
            if (!isPagePrepared) activity.preparePage()
        }

        @JvmStatic
        fun onInstructionsClick(activity: DoodleDeskActivity, view: View) {
            activity.showInstructions()
        }

        @JvmStatic
        fun onShareClick(activity: DoodleDeskActivity, view: View) {
            // Share is disabled at once, so repeated taps cannot start a second save.
            activity.binding.btnShare.isEnabled = false
            activity.binding.btnShare.alpha = 0.3f
            // Without the permission yet, onPermissionAllow saves once it is granted.
            if (activity.checkPermissions("save")) {
                // Drawing is turned off while the doodle is captured after 250 ms.
                activity.binding.myDrawView.setAllDisable(true)
                Handler(Looper.getMainLooper()).postDelayed(DoodleDeskRunnable(activity, 3), 250)
            }
        }

        @JvmStatic
        fun shareDrawing(activity: DoodleDeskActivity) {
            // Captures the draw view as a bitmap for saving; the result goes to
            // SaveBitmapCallbackPrepare.
            activity.getBitmapFromView(activity.binding.myDrawView, isForSave = true, callback = SaveBitmapCallbackPrepare(activity))
        }

        @JvmStatic
        fun saveDrawingAfterPermission(activity: DoodleDeskActivity) {
            // The same capture as shareDrawing, with a callback for the path taken after the
            // permission is granted.
            activity.getBitmapFromView(activity.binding.myDrawView, isForSave = true, callback = SaveBitmapCallbackPermission(activity))
        }

        @JvmStatic
        fun onMediaScanned(path: String?, uri: Uri?) {
            // the saved doodle is in the media store now; nothing else to do
        }

        @JvmStatic
        fun onColorPickerClick(activity: DoodleDeskActivity, view: View) {
            // Opens with the selected tool's colour; there is no alpha slider because opacity
            // comes from the tool dialogs.
            ColorPickerDialog.newBuilder()
                .setDialogType(0)
                .setShowAlphaSlider(false)
                .setAllowPresets(false)
                .setSelectedButtonText(R.string.okay)
                .setUnSelectedButtonText(R.string.txt_cancel)
                .setColor(activity.selectedColor())
                .setDialogTitle(R.string.cpv_default_title)
                .create(true).apply {
                    // ColorPickerListener receives the chosen colour.
                    setColorPickerDialogListener(ColorPickerListener(activity))
                    show(activity.supportFragmentManager, "color-picker-dialog")
                }
        }

        @JvmStatic
        fun onResetClick(activity: DoodleDeskActivity, view: View) {
            // Drawing is turned off while the reset dialog is shown.
            activity.binding.myDrawView.setAllDisable(true)
            // Only the yes button; the close icon cancels.
            activity.commonDialog(
                activity.getString(R.string.reset_title),
                activity.getString(R.string.reset_message),
                "",
                activity.getString(R.string.txt_yes),
                ResetDrawingDialogListener(activity),
                isClickCloseButton = true,
                isSingleButton = true
            )
        }

        @JvmStatic
        fun onBackButtonClick(activity: DoodleDeskActivity, view: View) {
            // Goes through the same confirmation as the system back button.
            activity.onBackPressed()
        }

        @JvmStatic
        fun onUndoClick(activity: DoodleDeskActivity, view: View) {
            // The buttons are refreshed right after the page changes, since each step can change
            // what can be undone or redone.
            activity.binding.myDrawView.onClickUndo()
            activity.onUndoRedoDisable()
        }

        @JvmStatic
        fun onRedoClick(activity: DoodleDeskActivity, view: View) {
            activity.binding.myDrawView.onClickRedo()
            activity.onUndoRedoDisable()
        }

        @JvmStatic
        fun onRulerClick(activity: DoodleDeskActivity, view: View) {
            // A second tap removes the ruler, so the button toggles.
            if (activity.isRulerDisplay) {
                activity.disableRuler()
                return
            }
            // The flag is set before the sticker is added, so toggleBottomControllers, run as
            // stickers change, sees the ruler as wanted.
            activity.isRulerDisplay = true
            // The ruler is a drawable sticker marked with isRulerSticker, which the bar and
            // sticker-mode checks use to tell it apart from text and signatures.
            val sticker = DrawableSticker(ContextCompat.getDrawable(activity, R.drawable.ruler_new), activity, false)
            sticker.isRulerSticker = true
            activity.binding.stickerView.addSticker(sticker, true)
            // The page switches to ruler mode as the icon is marked and raised.
            activity.binding.myDrawView.setIsRuler(true)
            activity.binding.ivRuler.selected()
            ConstantKt.applyBottomMarginWithAnimation(activity.binding.ivRuler, true, SelectionAnimationNoOp1)
        }

        /**
         * Strokes started beside the ruler follow the ruler as it lies now.
         */
        @JvmStatic
        fun refreshRulerPoints(activity: DoodleDeskActivity) {
            // Sends the ruler's four corners, as the sticker view now reports them, to the page.
            val stickerView = activity.binding.stickerView
            activity.binding.myDrawView.setRulerPoint(
                stickerView.topLeftPoint, stickerView.topRightPoint,
                stickerView.bottomLeftPont, stickerView.bottomRightPont
            )
        }

        /**
         * The page starts a little taller than the space it is shown in.
         */
        @JvmStatic
        fun resizeDrawViewToParent(activity: DoodleDeskActivity) {
            val scrollview = activity.binding.scrollview
            // Returns without change before the scroll view has been laid out and still has no
            // size.
            if (scrollview.width == 0 || scrollview.height == 0) return
            val params = activity.binding.myDrawView.layoutParams as RelativeLayout.LayoutParams
            params.width = scrollview.width
            // For example a 1920 px high scroll view gives 1920 * 1.001 = 1921.92, truncated to
            // 1921.
            params.height = (scrollview.height * 1.001).toInt()
            activity.binding.myDrawView.layoutParams = params
        }

        @JvmStatic
        fun applyPastDrawingBitmap(activity: DoodleDeskActivity, bitmap: Bitmap) {
            // Fits a past doodle to the page width, keeping its aspect ratio.
            val myDrawView = activity.binding.myDrawView
            val width = myDrawView.currentWidth
            // A page that has no width yet cannot be scaled to, so nothing is applied.
            if (width == 0) return
            // A bitmap of the page's width is used as it is; otherwise it is scaled, so a 540 x
            // 1200 doodle on a 1080 px page becomes 1080 x 2400.
            val page = if (bitmap.width == width) bitmap
            else Bitmap.createScaledBitmap(bitmap, width, bitmap.height * width / bitmap.width, true)
            // a longer doodle makes the page as long
            if (page.height > myDrawView.currentHeight) {
                // Runs only when the doodle is taller than the page: a 2400 px doodle on a 2000 px
                // page makes the page 2400 px, while a shorter doodle leaves the height alone.
                val params = myDrawView.layoutParams as RelativeLayout.LayoutParams
                params.height = page.height
                myDrawView.currentHeight = params.height
                myDrawView.layoutParams = params
            }
            myDrawView.setPastBitmap(page)
            // The undo and redo buttons are refreshed after the past doodle is set.
            activity.onUndoRedoDisable()
        }

        // ------------------------------------------------------------ tool buttons

        fun onPenButtonClick(activity: DoodleDeskActivity, tooltip: Ref.ObjectRef<*>, view: View) {
            // The dialog is passed as a lambda so it is inflated only when the tooltip opens,
            // after the icon has risen.
            activity.selectDrawer(DoodleDeskDrawerView.Drawer.PEN, tooltip) { activity.penDialog() }
        }

        fun onPencilButtonClick(activity: DoodleDeskActivity, tooltip: Ref.ObjectRef<*>, view: View) {
            activity.selectDrawer(DoodleDeskDrawerView.Drawer.PENCIL, tooltip) { activity.pencilDialog() }
        }

        fun onFountainButtonClick(activity: DoodleDeskActivity, tooltip: Ref.ObjectRef<*>, view: View) {
            activity.selectDrawer(DoodleDeskDrawerView.Drawer.FOUNTAIN, tooltip) { activity.fountainDialog() }
        }

        /**
         * The selected tool is left as it is; only eraser mode is turned on, so the tool comes
         * back when eraser mode is cleared.
         */
        fun onEraserButtonClick(activity: DoodleDeskActivity, tooltip: Ref.ObjectRef<*>, view: View) {
            activity.isEraserMode = true
            activity.handlePrevSelectedBrushOption()
            activity.animateOptionSelection(activity.binding.ivEraser, AnimationEndAction {
                activity.showToolTip(tooltip, activity.binding.ivEraser, activity.eraserDialog())
            })
        }

        @SuppressLint("InflateParams")
        fun onMoreOptionsClick(activity: DoodleDeskActivity, tooltip: Ref.ObjectRef<*>, view: View) {
            // Builds the more-options content fresh on each tap.
            val bind = DialogMoreOptionsDdBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_more_options_dd, null))
            // The tooltip is shown first so the holder already contains it when the next line
            // reads tooltip.element.
            activity.showToolTip(tooltip, view, bind.root)
            // The add-text button gets the tooltip now shown, so it can close it.
            bind.btnAddText.setOnClickListener(DeskClickDispatcher(activity, tooltip.element, 5))
        }

        fun onAddTextClick(activity: DoodleDeskActivity, tooltip: SimpleTooltip, view: View) {
            // The options tooltip is closed before the text editor opens.
            tooltip.dismiss()
            activity.openTextEditor()
        }

        /**
         * Fixed-size handlers: each pen, pencil, fountain and eraser size button maps to one size
         * from 1 to 5.
         */
        @JvmStatic
        fun onPenSize1Click(activity: DoodleDeskActivity, binding: DialogPenDdBinding, view: View) = activity.onPenSizeSelect(binding, 1)

        @JvmStatic
        fun onPenSize2Click(activity: DoodleDeskActivity, binding: DialogPenDdBinding, view: View) = activity.onPenSizeSelect(binding, 2)

        @JvmStatic
        fun onPenSize3Click(activity: DoodleDeskActivity, binding: DialogPenDdBinding, view: View) = activity.onPenSizeSelect(binding, 3)

        @JvmStatic
        fun onPenSize4Click(activity: DoodleDeskActivity, binding: DialogPenDdBinding, view: View) = activity.onPenSizeSelect(binding, 4)

        @JvmStatic
        fun onPenSize5Click(activity: DoodleDeskActivity, binding: DialogPenDdBinding, view: View) = activity.onPenSizeSelect(binding, 5)

        @JvmStatic
        fun onPencilSize1Click(activity: DoodleDeskActivity, binding: DialogPencilDdBinding, view: View) = activity.onPencilSizeSelect(binding, 1)

        @JvmStatic
        fun onPencilSize2Click(activity: DoodleDeskActivity, binding: DialogPencilDdBinding, view: View) = activity.onPencilSizeSelect(binding, 2)

        @JvmStatic
        fun onPencilSize3Click(activity: DoodleDeskActivity, binding: DialogPencilDdBinding, view: View) = activity.onPencilSizeSelect(binding, 3)

        @JvmStatic
        fun onPencilSize4Click(activity: DoodleDeskActivity, binding: DialogPencilDdBinding, view: View) = activity.onPencilSizeSelect(binding, 4)

        @JvmStatic
        fun onPencilSize5Click(activity: DoodleDeskActivity, binding: DialogPencilDdBinding, view: View) = activity.onPencilSizeSelect(binding, 5)

        @JvmStatic
        fun onFountainSize1Click(activity: DoodleDeskActivity, binding: DialogFountainDdBinding, view: View) = activity.onFountainSizeSelect(binding, 1)

        @JvmStatic
        fun onFountainSize2Click(activity: DoodleDeskActivity, binding: DialogFountainDdBinding, view: View) = activity.onFountainSizeSelect(binding, 2)

        @JvmStatic
        fun onFountainSize3Click(activity: DoodleDeskActivity, binding: DialogFountainDdBinding, view: View) = activity.onFountainSizeSelect(binding, 3)

        @JvmStatic
        fun onFountainSize4Click(activity: DoodleDeskActivity, binding: DialogFountainDdBinding, view: View) = activity.onFountainSizeSelect(binding, 4)

        @JvmStatic
        fun onFountainSize5Click(activity: DoodleDeskActivity, binding: DialogFountainDdBinding, view: View) = activity.onFountainSizeSelect(binding, 5)

        @JvmStatic
        fun onEraserSize1Click(activity: DoodleDeskActivity, binding: DialogEraserDdBinding, view: View) = activity.onEraserSizeSelect(binding, 1)

        @JvmStatic
        fun onEraserSize2Click(activity: DoodleDeskActivity, binding: DialogEraserDdBinding, view: View) = activity.onEraserSizeSelect(binding, 2)

        @JvmStatic
        fun onEraserSize3Click(activity: DoodleDeskActivity, binding: DialogEraserDdBinding, view: View) = activity.onEraserSizeSelect(binding, 3)

        @JvmStatic
        fun onEraserSize4Click(activity: DoodleDeskActivity, binding: DialogEraserDdBinding, view: View) = activity.onEraserSizeSelect(binding, 4)

        @JvmStatic
        fun onEraserSize5Click(activity: DoodleDeskActivity, binding: DialogEraserDdBinding, view: View) = activity.onEraserSizeSelect(binding, 5)

        // ------------------------------------------------------------ stickers

        @JvmStatic
        fun onAddTextOptionClick(activity: DoodleDeskActivity, view: View) {
            // Adds one more text sticker from the sticker bar, keeping those already placed.
            activity.openTextEditor()
        }

        @JvmStatic
        fun onResetStickersClick(activity: DoodleDeskActivity, view: View) {
            // Drops all stickers without painting them and returns to drawing.
            activity.leaveStickerMode()
        }

        /**
         * The stickers are painted onto the doodle where they lie.
         */
        @JvmStatic
        fun onSaveStickerClick(activity: DoodleDeskActivity, view: View) {
            // The bitmap is made while the sticker view is locked, and the view is unlocked again
            // right after.
            val stickerView = activity.binding.stickerView
            stickerView.isLocked = true
            // The bitmap must be taken before leaveStickerMode removes the stickers, or they would
            // be lost.
            activity.binding.myDrawView.setStickerBitmap(stickerView.createBitmap())
            stickerView.isLocked = false
            activity.leaveStickerMode()
        }

        // ------------------------------------------------------------ signature

        @JvmStatic
        fun onSignatureClick(activity: DoodleDeskActivity, view: View) {
            // A new signature pad is built for each opening, drawing in black at 3 dp.
            val bind = DialogSignatureBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_signature, null))
            bind.signaturePad.setColor(Color.BLACK)
            bind.signaturePad.setPaintWidth(3.getToPx().toInt())
            bind.signaturePad.setUndoRedoListener(StringFormattingUndoListener())
            // A signature kept from before is loaded into the pad; a file that cannot be decoded
            // leaves the pad empty.
            if (activity.signatureFile.exists()) {
                // Posted to the pad so the bitmap is set once the pad is attached.
                activity.signatureFile.inputStream().use { BitmapFactory.decodeStream(it) }?.let { bind.signaturePad.post(SignatureBitmapTask(bind, it, 1)) }
            }
            // This tooltip is not kept in the tool holder, so it closes only by itself or through
            // its buttons.
            val tooltip = SimpleTooltip.Builder(activity)
                .anchorView(view)
                .gravity(Gravity.TOP)
                .contentView(bind.root)
                .dismissOnInsideTouch(false)
                .dismissOnOutsideTouch(true)
                .showArrow(true)
                .arrowColor(ContextCompat.getColor(activity, R.color.colorWhite))
                .backgroundColor(ContextCompat.getColor(activity, R.color.background_material_light))
                .margin(0f)
                .onDismissListener(DoodleDeskTooltipDismissListener())
                .build()
            // Clear gets the signature file so it can delete it; add gets the tooltip so it can
            // close it.
            bind.btnClear.setOnClickListener(MenuClickListener(bind, activity, activity.signatureFile, 2))
            bind.btnAddSignature.setOnClickListener(MenuClickListener(bind, activity, tooltip, 3))
            tooltip.show()
        }

        @JvmStatic
        fun applySignaturePastBitmap(binding: DialogSignatureBinding, bitmap: Bitmap) {
            // Puts the kept signature onto the pad.
            binding.signaturePad.setPastBitmap(bitmap)
        }

        @JvmStatic
        fun onClearSignatureClick(binding: DialogSignatureBinding, activity: DoodleDeskActivity, file: File, view: View) {
            // Empties the pad and deletes the kept file, so the next pad opens blank.
            binding.signaturePad.clearDrawing()
            binding.signaturePad.addValue()
            activity.delete(file.path, SignatureDeleteListener())
        }

        /**
         * The signature, cut to what was drawn, goes onto the page as a sticker to be placed and
         * saved; the whole pad is kept for the next signature.
         */
        @JvmStatic
        fun onAddSignatureClick(binding: DialogSignatureBinding, activity: DoodleDeskActivity, tooltip: SimpleTooltip, view: View) {
            // Returns at once when the pad has no bitmap.
            val pad = binding.signaturePad.bitmap ?: return
            val signature = ConstantKt.getTransparentSignatureBitmap(pad, true)
            // The tooltip closes whether or not anything was drawn.
            tooltip.dismiss()
            // nothing drawn on the pad
            if (signature === pad) return
            // The whole pad, not the cut signature, is written as PNG at quality 100 and
            // overwrites any earlier file.
            FileOutputStream(activity.signatureFile).use { pad.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Sticker mode is entered before the sticker is added, so the page takes no strokes
            // while the signature is placed.
            activity.enterStickerMode()
            // The cut signature is added unlocked, ready to move and size.
            activity.binding.stickerView.addSticker(DrawableSticker(BitmapDrawable(activity.resources, signature), activity, true), false)
            activity.binding.stickerView.isLocked = false
            // Switches to the sticker bar now that a signature waits on the page.
            activity.toggleBottomControllers()
        }

        /**
         * The undo state of the signature pad is not shown anywhere.
         */
        @JvmStatic
        fun doNothing() {
        }

        // ------------------------------------------------------------ screen recording

        @JvmStatic
        fun onStartRecordingClick(activity: DoodleDeskActivity, view: View) {
            // Asks the system for screen-capture consent; the answer arrives through
            // captureLauncher.
            val manager = activity.getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            activity.captureLauncher.launch(manager.createScreenCaptureIntent())
        }

        @JvmStatic
        fun onCaptureResult(activity: DoodleDeskActivity, result: ActivityResult) {
            // The file name carries the current time in milliseconds, so each recording gets its
            // own name.
            activity.recorder.setFileName("Doodle_${System.currentTimeMillis()}")
            activity.recorder.startScreenRecording(result.data, result.resultCode)
            // The path is read from the recorder as soon as recording starts; an empty string
            // stands for no path.
            activity.recorderFilePath = activity.recorder.filePath ?: ""
        }

        @JvmStatic
        fun onStopRecordingClick(activity: DoodleDeskActivity, view: View) {
            // Stops the recorder started in onCaptureResult.
            activity.recorder.stopScreenRecording()
        }

        @JvmStatic
        fun stopRecordingIfBackground(activity: DoodleDeskActivity) {
            // Stops only when the activity is below STARTED and a recording is running, so coming
            // back to the foreground before this runs keeps the recording going.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && activity.recorder.isBusyRecording) {
                activity.recorder.stopScreenRecording()
            }
        }
    }
}
