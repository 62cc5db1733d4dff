/*
 * Runs a dialog for writing a text sticker and styling it: each edit from the input field, seek
 * bars, colour/texture/font/shadow lists and align buttons is written into one shared
 * AddTextProperties object and applied to a preview view straight away. Only one area is shown at
 * a time (text entry with the keyboard, font/stroke/shadow, colour/texture/opacity, or alignment),
 * and onClick switches between them. The bottom panels are sized to the measured keyboard height,
 * so a panel can take the keyboard's place. Properties passed to show before the view exists are
 * restored by initPreviewText; otherwise defaults are built in onViewCreated. Save hands the
 * properties and the preview's measured size to onDone, while close and an empty save call
 * onBackButton.
 */
package com.vk.module.textmodule

import android.app.Dialog
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vk.module.sticker.AddTextProperties
import com.vk.module.sticker.R
import com.vk.module.sticker.databinding.AddTextDialogBinding
import com.vk.module.util.CustomEditText
import com.vk.module.util.KeyboardHeightProvider
import com.vk.module.util.SharePreferenceUtil
import com.vk.module.util.getNavigationBarHeight
import com.vk.module.util.hideKeyboard
import com.vk.module.util.selected
import com.vk.module.util.setWindowAnimations
import com.vk.module.util.showKeyboard
import com.vk.module.util.unSelected
import java.util.ArrayList
import kotlin.math.max

/**
 * The class implements the click, font-item and shadow-item callbacks itself, so every toolbar
 * view and both item adapters report back into this one instance.
 */
class TextEditorDialogFragment() : DialogFragment(), View.OnClickListener,
    FontAdapter.ItemClickListener,
    ShadowAdapter.ShadowItemClickListener {

    /**
     * Holds the argument keys, the fragment tag and static helpers that act on a given instance.
     */
    companion object {
        val EXTRA_INPUT_TEXT = "extra_input_text"
        val EXTRA_COLOR_CODE = "extra_color_code"
        val TAG = "TextEditorDialogFragment"

        /**
         * Gives the placeholder background and all three option panels one height, so a panel
         * shown where the keyboard was covers the same space. In full-screen mode the navigation
         * bar height is added: a keyboard of 800 px with a 130 px bar gives 930, while
         * non-full-screen gives 800.
         */
        @JvmStatic
        fun applyToolbarHeight(instance: TextEditorDialogFragment, height: Int) {
            instance.binding.dummyBG.layoutParams =
                (instance.binding.dummyBG.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.height =
                        if (instance.isFullScreen) height + instance.requireContext().getNavigationBarHeight() else height
                }
            instance.binding.dummyBG.invalidate()

            instance.binding.changeFontLayout.layoutParams =
                (instance.binding.changeFontLayout.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.height =
                        if (instance.isFullScreen) height + instance.requireContext().getNavigationBarHeight() else height
                }
            instance.binding.changeFontLayout.invalidate()

            instance.binding.changeColorLayout.layoutParams =
                (instance.binding.changeColorLayout.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.height =
                        if (instance.isFullScreen) height + instance.requireContext().getNavigationBarHeight() else height
                }
            instance.binding.changeColorLayout.invalidate()

            instance.binding.changeTextAlign.layoutParams =
                (instance.binding.changeTextAlign.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.height =
                        if (instance.isFullScreen) height + instance.requireContext().getNavigationBarHeight() else height
                }
            instance.binding.changeTextAlign.invalidate()
        }

        /**
         * Static so that the delayed lambda in onResume can reopen the keyboard through it.
         */
        @JvmStatic
        fun showEditTextKeyboard(instance: TextEditorDialogFragment) {
            instance.binding.addTextEditText.showKeyboard()
        }

        /**
         * Stores the initial text and colour in the arguments bundle and shows the dialog under
         * TAG. No AddTextProperties is attached, so onViewCreated starts from the defaults.
         */
        fun show(
            appCompatActivity: AppCompatActivity,
            isFullScreen: Boolean = false,
            listener: TextEditorListener?,
            inputText: String = "Test",
            @ColorInt colorCode: Int = ContextCompat.getColor(
                appCompatActivity,
                android.R.color.white
            )
        ): TextEditorDialogFragment {
            val args = Bundle()
            args.putString(EXTRA_INPUT_TEXT, inputText)
            args.putInt(EXTRA_COLOR_CODE, colorCode)
            val fragment = TextEditorDialogFragment(listener, isFullScreen)
            fragment.arguments = args
            fragment.show(appCompatActivity.supportFragmentManager, TAG)
            return fragment
        }

        /**
         * Attaches the properties before show, so that onViewCreated and initPreviewText restore
         * them. A null value here leads to default properties.
         */
        fun show(
            appCompatActivity: AppCompatActivity,
            properties: AddTextProperties?,
            listener: TextEditorListener?,
            isFullScreen: Boolean
        ): TextEditorDialogFragment {
            val fragment = TextEditorDialogFragment(listener, isFullScreen)
            fragment.setAddTextProperties1(properties)
            fragment.show(appCompatActivity.supportFragmentManager, TAG)
            return fragment
        }
    }

    /**
     * onDone receives the edited properties together with this dialog. onBackButton is called when
     * the dialog is left without a result.
     */
    interface TextEditorListener {
        fun onDone(inputText: AddTextProperties, instance: TextEditorDialogFragment)
        fun onBackButton()
    }

    /**
     * Assigned in onCreateView. Every member that touches views depends on that having run first.
     */
    internal lateinit var binding: AddTextDialogBinding
    private var textEditorListener: TextEditorListener? = null
    /**
     * The single edit state shared by all listeners. Each control writes its change here and also
     * applies it to the preview itself, so the two are kept in step only by hand.
     */
    internal var addTextProperties: AddTextProperties? = null
    /**
     * Time of the last accepted toolbar click, read and updated only by preventDoubleClick.
     */
    private var lastClickTime: Long = 0
    /**
     * Created lazily so that requireContext is called only once the fragment is attached.
     */
    private val fontAdapter by lazy {
        FontAdapter(requireContext(), TextUtils.getListFonts()).apply {
            setClickListener(this@TextEditorDialogFragment)
        }
    }
    private val shadowAdapter by lazy {
        ShadowAdapter(requireContext(), AddTextProperties.getLstTextShadow()).apply {
            setClickListener(this@TextEditorDialogFragment)
        }
    }
    /**
     * One list instance is shared by the text colour, stroke colour and shadow colour adapters.
     */
    private val colorItems: ArrayList<TextUtils.TextItem> by lazy {
        TextUtils.getColorItems()
    }
    val colorAdapter: TextColorAdapter by lazy {
        TextColorAdapter(
            requireContext(),
            colorItems,
            ColorClickListener(this)
        )
    }
    val strokeColorAdapter: TextColorAdapter by lazy {
        TextColorAdapter(
            requireContext(), colorItems,
            StrokeColorClickListener(this)
        )
    }
    /**
     * Uses the asset textures instead of colorItems and passes true as the adapter's extra flag.
     */
    val textureAdapter: TextColorAdapter by lazy {
        TextColorAdapter(
            requireContext(), textTextures,
            TextureClickListener(this), true
        )
    }
    val shadowColorAdapter: TextColorAdapter by lazy {
        TextColorAdapter(
            requireContext(), colorItems,
            ShadowColorClickListener(this)
        )
    }
    /**
     * Whenever the stroke width changes, this shader (if set) is reapplied to the preview and to
     * the properties. While it is null, the stroke listener leaves the text with no shader.
     */
    var tempShader: BitmapShader? = null
    /**
     * Lazy: the first access from initView, onPause or onResume creates the provider.
     */
    private val keyboardHeightProvider by lazy {
        KeyboardHeightProvider(requireActivity())
    }
    /**
     * Set only through the secondary constructor and read in onStart and applyToolbarHeight.
     */
    private var isFullScreen = false
    /**
     * Decides in onResume whether the keyboard is shown again. It is true until a styling panel is
     * opened or save is pressed.
     */
    private var isEnterTextMode = true
    /**
     * Line limit enforced both by the text watcher and by the Enter key listener.
     */
    private val numberOfLines = 4
    /**
     * Offset between the size seek bar and the text size: size = 8 + progress. The reverse,
     * progress = size − 8, turns a size of 20 into progress 12.
     */
    private val miniTextSize = 8
    /**
     * Tries to load text_texture/1.jpg through 15.jpg. If a file fails, the list holds fewer than
     * 15 items, and adapter positions no longer match the file numbers.
     */
    private val textTextures: ArrayList<TextUtils.TextItem> by lazy {
        ArrayList<TextUtils.TextItem>().apply {
            var i = 0
            while (i < 15) {
                // Textures that cannot be loaded from assets are skipped.
                try {
                    add(
                        TextUtils.DrawableItem(
                            Drawable.createFromStream(
                                requireContext().assets.open("text_texture/" + (i + 1) + ".jpg"),
                                null
                            )
                        )
                    )
                } catch (e: Exception) {
                }
                i++
            }
        }
    }

    /**
     * Only instances built here get a listener and the full-screen flag; the no-argument
     * constructor leaves them null and false. Both live only in fields and are not stored in the
     * arguments bundle.
     */
    constructor(
        textEditorListener: TextEditorListener?,
        isFullScreen: Boolean
    ) : this() {
        this.isFullScreen = isFullScreen
        this.textEditorListener = textEditorListener
    }

    /**
     * Uses a frameless dialog with the module's custom theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogTheme)
    }

    /**
     * Applies the module's enter/exit animation style to the dialog window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With adjust-nothing, the keyboard lies over the window instead of resizing it. The
        // bottom panels are then sized to the keyboard height by hand.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = AddTextDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The order matters. initView sets the disabled state and the toolbar height, defaults are
     * filled in if no properties were given, and listeners are attached. initPreviewText runs
     * after the text watcher exists, so its setText passes through the watcher, which enables the
     * buttons and copies the text to the preview.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (addTextProperties == null) {
            addTextProperties = AddTextProperties.getDefaultProperties()
        }
        binding.addTextEditText.setDialogFragment(this)
        initAddTextLayout()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val realMetrics = DisplayMetrics()
            requireActivity().display!!.getRealMetrics(realMetrics)
        }
        // Starts in text-entry mode, with the keyboard button highlighted.
        setDefaultStyleForEdittext()
        highlightFunction(binding.showKeyboard)

        // Fonts are laid out in four rows that scroll horizontally.
        binding.fonts.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)
        binding.fonts.adapter = fontAdapter

        binding.shadows.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The shadows list shows colour items, and picks go through ShadowColorClickListener.
        binding.shadows.adapter = shadowColorAdapter

        // Both shadow bars map progress to an offset of progress − 10, so 13 gives dx 3 and 4
        // gives −6. An existing shadow object is changed in place; if there is none, a black
        // shadow with radius 5 is built. Any shadow change clears the preview shader, the texture
        // and the shader index (−1), so the saved properties hold a shadow or a texture, not both.
        binding.textShadowX.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                var shadow = addTextProperties?.textShadow ?: AddTextProperties.TextShadow(
                    5,
                    binding.textShadowX.progress - 10,
                    binding.textShadowY.progress - 10,
                    Color.BLACK
                )
                shadow.radius = 5
                shadow.dx = binding.textShadowX.progress - 10
                binding.previewEffectText.paint.shader = null
                addTextProperties?.textShader = null
                addTextProperties?.texture = null
                addTextProperties?.textShaderIndex = -1
                addTextProperties?.textShadow = shadow
                binding.previewEffectText.setShadowLayer(
                    shadow.radius.toFloat(), shadow.dx.toFloat(),
                    shadow.dy.toFloat(),
                    shadow.colorShadow
                )
                binding.previewEffectText.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Same as the X bar but for dy, using the existing shadow's dx.
        binding.textShadowY.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                var shadow = addTextProperties?.textShadow ?: AddTextProperties.TextShadow(
                    5,
                    binding.textShadowX.progress - 10,
                    binding.textShadowY.progress - 10,
                    Color.BLACK
                )
                shadow.radius = 5
                shadow.dy = binding.textShadowY.progress - 10
                // A colour of 0 is fully transparent, so it is replaced with opaque black to keep
                // the shadow visible.
                if (shadow.colorShadow == 0) {
                    shadow.colorShadow = Color.BLACK
                }
                binding.previewEffectText.paint.shader = null
                addTextProperties?.textShader = null
                addTextProperties?.texture = null
                addTextProperties?.textShaderIndex = -1
                addTextProperties?.textShadow = shadow
                binding.previewEffectText.setShadowLayer(
                    shadow.radius.toFloat(), shadow.dx.toFloat(),
                    shadow.dy.toFloat(),
                    shadow.colorShadow
                )
                binding.previewEffectText.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding.rvTextStroke.adapter = strokeColorAdapter
        binding.rvTextColor.adapter = colorAdapter
        binding.rvTextTexture.adapter = textureAdapter

        // Sets the preview stroke width, then updates the width of the existing stroke or creates
        // a black stroke of that width. The shader is then reset to tempShader (null if unset),
        // and the shader index is always set to −1.
        binding.textStrokeWidth.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.previewEffectText.setStrokeWidth(progress)
                addTextProperties?.textStroke?.apply {
                    strokeWidth = progress
                    addTextProperties?.textStroke = this
                } ?: run {
                    addTextProperties?.textStroke =
                        AddTextProperties.TextStroke(Color.BLACK, progress)
                }
                addTextProperties?.textShader = null
                tempShader?.apply {
                    binding.previewEffectText.paint.shader = this
                    addTextProperties?.textShader = this
                }
                addTextProperties?.textShaderIndex = -1
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        binding.textTransparent.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is stored as alpha minus 55.
                val alpha = progress + 55
                addTextProperties?.textAlpha = alpha
                // The preview colour is rebuilt from textColor's red, green and blue with the new
                // alpha. textColor itself is not changed, and the alpha is kept separately in
                // textAlpha.
                addTextProperties?.apply {
                    val color: Int = textColor
                    binding.previewEffectText.setTextColor(
                        Color.argb(
                            alpha,
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    )
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        binding.seekbarTextSize.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                // The preview follows the bar over its whole range and shows 8 + progress, so
                // progress 10 gives 18.
                binding.previewEffectText.textSize = (miniTextSize + progress).toFloat()
                // The stored size is kept at 8 or more, even if progress were negative.
                addTextProperties?.textSize = max(miniTextSize + progress, 8)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        binding.addTextEditText.addTextChangedListener(object : TextWatcher {
            // Snapshot of the text taken before each change, used to undo an edit that exceeds the
            // line limit.
            private var text: String? = null

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                text = p0.toString()
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Revert to the previous text when the line limit is exceeded.
                if (binding.addTextEditText.lineCount > numberOfLines) {
                    // Calling setText here runs this watcher again with the restored text.
                    binding.addTextEditText.setText(text)
                    try {
                        // Moves the cursor to the end of the restored text; an exception is only
                        // printed.
                        binding.addTextEditText.setSelection(
                            binding.addTextEditText.text.toString().length
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // Empty text dims the font, colour and align buttons and disables them. The save
                // button's enabled state is set just below, from the same test.
                if (charSequence.toString().isEmpty()) {
                    binding.changeFont.alpha = 0.5f
                    binding.changeColor.alpha = 0.5f
                    binding.changeAlign.alpha = 0.5f
                    binding.saveChange.alpha = 0.5f
                    binding.changeAlign.isEnabled = false
                    binding.changeColor.isEnabled = false
                    binding.changeFont.isEnabled = false
                } else {
                    binding.changeFont.alpha = 1f
                    binding.changeColor.alpha = 1f
                    binding.changeAlign.alpha = 1f
                    binding.saveChange.alpha = 1f
                    binding.changeAlign.isEnabled = true
                    binding.changeColor.isEnabled = true
                    binding.changeFont.isEnabled = true
                }
                binding.saveChange.isEnabled = charSequence.toString().isNotEmpty()
                // The preview and the properties follow every edit, including an empty text.
                binding.previewEffectText.text = charSequence.toString()
                addTextProperties?.text = charSequence.toString()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        // Swallow Enter once the line limit is reached.
        binding.addTextEditText.setOnKeyListener { v, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN &&
            (v as CustomEditText).lineCount >= numberOfLines
        }

        // Must run after the text watcher is attached, as explained above.
        initPreviewText()

        // Tints the colour-picker icon to match the text colour, overriding the tint that
        // initPreviewText set. White text gives a black tint instead of white. When a texture is
        // set, the tint is cleared and the icon shows the texture bitmap.
        if (addTextProperties?.texture == null) {
            if (addTextProperties!=null && addTextProperties!!.textColor == Color.WHITE)
                binding.ivColorPicker.setColorFilter(Color.BLACK)
            else
                addTextProperties?.textColor?.let {
                    binding.ivColorPicker.setColorFilter(it)
                }
        } else {
            binding.ivColorPicker.setColorFilter(0)
            binding.ivColorPicker.setImageBitmap(addTextProperties?.texture)
        }
    }

    /**
     * Controls stay disabled until the watcher sees text. If a keyboard height was saved earlier,
     * the toolbar is sized from it at once. Otherwise a listener waits for the keyboard to be
     * measured.
     */
    private fun initView() {
        binding.changeFont.alpha = 0.5f
        binding.changeColor.alpha = 0.5f
        binding.changeAlign.alpha = 0.5f
        binding.saveChange.alpha = 0.5f
        binding.changeAlign.isEnabled = false
        binding.changeColor.isEnabled = false
        binding.changeFont.isEnabled = false
        binding.saveChange.isEnabled = false

        if (SharePreferenceUtil.getHeightOfKeyboard(context) != 0) {
            updateAddTextBottomToolbarHeight(SharePreferenceUtil.getHeightOfKeyboard(context))
        } else {
            keyboardHeightProvider.addKeyboardListener(object : KeyboardHeightProvider.KeyboardListener {
                override fun onHeightChanged(height: Int) {
                    // Small heights are ignored as not being a shown keyboard.
                    if (height > 150) {
                        SharePreferenceUtil.setHeightOfKeyboard(requireContext(), height)
                        updateAddTextBottomToolbarHeight(height)
                    }
                }
            })
        }
    }

    /**
     * Each of these groups is rebuilt from binding on every access. Exactly one view in a group is
     * marked selected.
     */
    private val textModule
        get() = listOf<AppCompatTextView>(binding.moduleColor, binding.moduleOpacity, binding.moduleTexture)

    private val fontModule
        get() = listOf<AppCompatTextView>(binding.moduleFonts, binding.moduleBorder, binding.moduleShadow)

    private val textAlignModule
        get() = listOf<AppCompatImageView>(binding.btnAlignLeft, binding.btnAlignRight, binding.btnAlignCenter)

    /**
     * changeColor is not in this list, so the colour panel calls highlightFunction(null) and all
     * five buttons are unselected.
     */
    private val textFunctions
        get() = listOf<ImageView>(
            binding.closeTextModule,
            binding.showKeyboard,
            binding.changeFont,
            binding.changeAlign,
            binding.saveChange
        )

    /**
     * Negative positions are ignored. The font is stored both by name and by index, and the index
     * is used to restore the list selection when the font panel opens.
     */
    override fun onItemClick(view: View, position: Int) {
        if (position >= 0) {
            TextUtils.setFontByName(requireContext(), binding.previewEffectText, TextUtils.getListFonts()[position])
            addTextProperties?.fontName = TextUtils.getListFonts()[position]
            addTextProperties?.fontIndex = position
        }
    }

    /**
     * Stores the list's shadow object and its index. Unlike the shadow seek bars, this does not
     * clear the shader or the texture.
     */
    override fun onShadowItemClick(view: View, position: Int) {
        val shadow: AddTextProperties.TextShadow = AddTextProperties.getLstTextShadow()[position]
        binding.previewEffectText.setShadowColorObj(shadow)
        binding.previewEffectText.setShadowLayer(
            shadow.radius.toFloat(),
            shadow.dx.toFloat(), shadow.dy.toFloat(),
            shadow.colorShadow
        )
        binding.previewEffectText.invalidate()
        addTextProperties?.textShadow = shadow
        addTextProperties?.textShadowIndex = position
    }

    /**
     * Hides the keyboard and pauses the height provider while the dialog is not in front.
     */
    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.onPause()
        binding.addTextEditText.hideKeyboard()
    }

    /**
     * On return, the keyboard is reopened after 200 ms only in text-entry mode. Otherwise it is
     * hidden, so a styling panel keeps its place.
     */
    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.onResume()
        if (isEnterTextMode) {
            binding.addTextEditText.postDelayed(
                { showEditTextKeyboard(this) },
                200L
            )
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else {
            binding.addTextEditText.hideKeyboard()
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    /**
     * Only in full-screen mode: the window fills the parent, the status bar is hidden, and the
     * navigation bar is hidden with immersive-sticky behaviour.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && isFullScreen) {
            val width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = LinearLayout.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Every view registered in initAddTextLayout is handled here. Only the four panel buttons go
     * through the 500 ms double-click guard; the tabs, align buttons, close and save do not.
     */
    override fun onClick(view: View) {
        when (view) {
            // Back to text entry: the field is made editable and visible, all panels are hidden,
            // and the keyboard opens.
            binding.showKeyboard -> {
                if (preventDoubleClick()) {
                    isEnterTextMode = true
                    toggleTextEditEditable(true)
                    binding.addTextEditText.visibility = View.VISIBLE
                    highlightFunction(binding.showKeyboard)
                    binding.changeFontLayout.visibility = View.GONE
                    binding.changeColorLayout.visibility = View.GONE
                    binding.changeTextAlign.visibility = View.GONE
                    binding.addTextEditText.showKeyboard()
                }
            }
            // Opens the font panel and syncs the size bar and the font and shadow list selections
            // from the properties.
            binding.changeFont -> {
                if (preventDoubleClick()) {
                    isEnterTextMode = false
                    binding.addTextEditText.hideKeyboard()
                    binding.changeColorLayout.visibility = View.GONE
                    binding.addTextEditText.visibility = View.GONE
                    binding.changeTextAlign.visibility = View.GONE
                    binding.changeFontLayout.visibility = View.VISIBLE
                    toggleTextEditEditable(false)
                    highlightFunction(binding.changeFont)
                    addTextProperties?.let {
                        binding.textSize.progress = it.textSize
                        fontAdapter.setSelectedItem(it.fontIndex)
                        shadowAdapter.setSelectedItem(it.textShadowIndex)
                    }
                }
            }
            // The highlight is cleared because changeColor is not one of textFunctions.
            binding.changeColor -> {
                if (preventDoubleClick()) {
                    isEnterTextMode = false
                    binding.addTextEditText.hideKeyboard()
                    toggleTextEditEditable(false)
                    highlightFunction(null)
                    binding.changeFontLayout.visibility = View.GONE
                    binding.addTextEditText.visibility = View.GONE
                    binding.changeTextAlign.visibility = View.GONE
                    binding.changeColorLayout.visibility = View.VISIBLE
                    // If there are no properties, the panel stays open but its controls are not
                    // synced.
                    val p = addTextProperties ?: return
                    colorAdapter.setSelectedPos(p.textColorIndex)
                    textureAdapter.setSelectedPos(p.textShaderIndex)
                    // The reverse of the opacity mapping: an alpha of 255 puts the bar at 200.
                    binding.textTransparent.progress = p.textAlpha - 55
                }
            }
            binding.changeAlign -> {
                if (preventDoubleClick()) {
                    isEnterTextMode = false
                    binding.addTextEditText.hideKeyboard()
                    toggleTextEditEditable(false)
                    highlightFunction(binding.changeAlign)
                    binding.changeColorLayout.visibility = View.GONE
                    binding.changeFontLayout.visibility = View.GONE
                    binding.addTextEditText.visibility = View.GONE
                    binding.changeTextAlign.visibility = View.VISIBLE
                }
            }
            // The remaining cases switch tabs or alignment without the click guard.
            binding.moduleColor, binding.moduleTexture, binding.moduleOpacity -> {
                textModuleSelection(view as AppCompatTextView)
            }
            binding.moduleFonts, binding.moduleBorder, binding.moduleShadow -> {
                fontStrokeAndShadowModuleSelection(view as AppCompatTextView)
            }
            binding.btnAlignCenter, binding.btnAlignLeft, binding.btnAlignRight -> {
                textAlignModuleSelection(view as AppCompatImageView)
            }
            // Closes without a result: the keyboard is hidden, onBackButton is called and the
            // dialog is dismissed.
            binding.closeTextModule -> {
                binding.addTextEditText.hideKeyboard()
                textEditorListener?.onBackButton()
                dismiss()
            }
            // An empty text is treated like close. Otherwise, the preview's measured size from its
            // last layout pass is stored, and onDone is called before dismiss so the listener
            // still gets a live instance.
            binding.saveChange -> {
                isEnterTextMode = false
                addTextProperties?.let {
                    if (it.text.isNullOrEmpty()) {
                        binding.addTextEditText.hideKeyboard()
                        textEditorListener?.onBackButton()
                        dismiss()
                        return@onClick
                    }
                }
                binding.previewEffectText.invalidate()
                addTextProperties?.textWidth = binding.previewEffectText.measuredWidth
                addTextProperties?.textHeight = binding.previewEffectText.measuredHeight
                binding.addTextEditText.hideKeyboard()
                addTextProperties?.let { textEditorListener?.onDone(it, this) }
                dismiss()
            }
        }
    }


    /**
     * Focus and click flags together decide whether the field can take input.
     */
    private fun toggleTextEditEditable(isEditable: Boolean) {
        binding.addTextEditText.isFocusable = isEditable
        binding.addTextEditText.isFocusableInTouchMode = isEditable
        binding.addTextEditText.isClickable = isEditable
    }


    /**
     * With a target, only that button is marked selected. A null target, or one not in the list,
     * leaves all five unselected.
     */
    private fun highlightFunction(target: ImageView?) {
        if (target != null) {
            textFunctions.forEach {
                if (it == target) {
                    it.selected()
                } else {
                    it.unSelected()
                }
            }
        } else {
            textFunctions.forEach {
                it.unSelected()
            }
        }
    }

    /**
     * Accepts a click only if more than 500 ms have passed since the last accepted one. Example:
     * clicks at 1000, 1300 and 1600 ms give accept, reject, accept, because a rejected click does
     * not update lastClickTime.
     */
    private fun preventDoubleClick(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }
        return false
    }

    /**
     * Marks the chosen tab and shows only its view: the colour list, the texture list or the
     * opacity bar.
     */
    private fun textModuleSelection(target: AppCompatTextView) {
        textModule.forEach {
            if (it == target) {
                it.selected()
            } else {
                it.unSelected()
            }
        }
        when (target) {
            binding.moduleColor -> {
                binding.rvTextColor.visibility = View.VISIBLE
                binding.rvTextTexture.visibility = View.GONE
                binding.textTransparent.visibility = View.GONE
            }
            binding.moduleTexture -> {
                binding.rvTextColor.visibility = View.GONE
                binding.rvTextTexture.visibility = View.VISIBLE
                binding.textTransparent.visibility = View.GONE
            }
            binding.moduleOpacity -> {
                binding.rvTextColor.visibility = View.GONE
                binding.rvTextTexture.visibility = View.GONE
                binding.textTransparent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Marks the chosen tab and shows only the font grid, the stroke controls or the shadow
     * controls.
     */
    private fun fontStrokeAndShadowModuleSelection(target: AppCompatTextView) {
        fontModule.forEach {
            if (it == target) {
                it.selected()
            } else {
                it.unSelected()
            }
        }
        when (target) {
            binding.moduleFonts -> {
                binding.fonts.visibility = View.VISIBLE
                binding.llTxtStroke.visibility = View.GONE
                binding.llShadow.visibility = View.GONE

            }
            binding.moduleBorder -> {
                binding.fonts.visibility = View.GONE
                binding.llTxtStroke.visibility = View.VISIBLE
                binding.llShadow.visibility = View.GONE
            }
            binding.moduleShadow -> {
                binding.fonts.visibility = View.GONE
                binding.llTxtStroke.visibility = View.GONE
                binding.llShadow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the alignment and applies it to the preview. Any other target returns before the
     * trimming below.
     */
    private fun textAlignModuleSelection(target: AppCompatImageView) {
        textAlignModule.forEach {
            if (it == target) {
                it.selected()
            } else {
                it.unSelected()
            }
        }
        when (target) {
            binding.btnAlignCenter -> {
                addTextProperties?.textAlign = TextView.TEXT_ALIGNMENT_CENTER
                binding.previewEffectText.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            }

            binding.btnAlignLeft -> {
                addTextProperties?.textAlign = TextView.TEXT_ALIGNMENT_TEXT_START
                binding.previewEffectText.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
            }

            binding.btnAlignRight -> {
                addTextProperties?.textAlign = TextView.TEXT_ALIGNMENT_TEXT_END
                binding.previewEffectText.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_END
            }

            else -> return
        }
        // Strips leading and trailing characters up to and including the space (spaces, newlines,
        // control characters) from the preview only. The stored text is left unchanged.
        binding.previewEffectText.text = binding.previewEffectText.text.toString().trim { it <= ' ' }
        binding.previewEffectText.text = binding.previewEffectText.text.toString().trim { it <= ' ' }
    }

    /**
     * Gives the input field focus and a fixed style (20sp, centred, black), independent of the
     * sticker's own style.
     */
    private fun setDefaultStyleForEdittext() {
        binding.addTextEditText.requestFocus()
        binding.addTextEditText.textSize = 20f
        binding.addTextEditText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.addTextEditText.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Registers this fragment for 15 views: six toolbar buttons, three colour tabs, three font
     * tabs and three align buttons. The font and colour panels start hidden.
     */
    private fun initAddTextLayout() {
        binding.showKeyboard.setOnClickListener(this)
        binding.closeTextModule.setOnClickListener(this)
        binding.changeFont.setOnClickListener(this)
        binding.changeColor.setOnClickListener(this)
        binding.changeAlign.setOnClickListener(this)
        binding.saveChange.setOnClickListener(this)

        binding.moduleColor.setOnClickListener(this)
        binding.moduleTexture.setOnClickListener(this)
        binding.moduleOpacity.setOnClickListener(this)

        binding.moduleFonts.setOnClickListener(this)
        binding.moduleBorder.setOnClickListener(this)
        binding.moduleShadow.setOnClickListener(this)

        binding.btnAlignCenter.setOnClickListener(this)
        binding.btnAlignLeft.setOnClickListener(this)
        binding.btnAlignRight.setOnClickListener(this)

        binding.changeFontLayout.visibility = View.GONE
        binding.changeColorLayout.visibility = View.GONE
    }

    /**
     * Restores the preview and the controls from the properties; it does nothing if there are
     * none. When the properties are full-screen, the preview fills the parent's width.
     */
    private fun initPreviewText() {
        val p = addTextProperties ?: return
        if (p.isFullScreen) {
            binding.previewEffectText.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }

        p.textStroke?.let { textStroke ->
            binding.previewEffectText.setStrokeColor(textStroke.colorStroke)
            strokeColorAdapter.setSelectedPos(p.textStrokeIndex)
            // Setting progress runs the stroke-width listener when the value changes, which also
            // resets textShader to tempShader and the shader index to −1.
            binding.textStrokeWidth.progress = textStroke.strokeWidth
            binding.previewEffectText.setStrokeWidth(textStroke.strokeWidth)
        }
        // The raw paddingHeight becomes the vertical padding. The horizontal padding set next is
        // replaced further down by the dp-converted paddingWidth.
        if (p.paddingHeight > 0) {
            binding.previewEffectText.setPadding(
                binding.previewEffectText.paddingLeft,
                p.paddingHeight,
                binding.previewEffectText.paddingRight,
                p.paddingHeight
            )
        }

        if (p.paddingWidth > 0) {
            binding.previewEffectText.setPadding(
                p.paddingWidth,
                binding.previewEffectText.paddingTop,
                p.paddingWidth,
                binding.previewEffectText.paddingBottom
            )
        }

        // setText goes through the text watcher, which enables the buttons and copies the text
        // into the preview and the properties. The cursor is then placed at the end.
        p.text?.let {
            binding.previewEffectText.text = p.text
            binding.addTextEditText.setText(p.text)
            try {
                binding.addTextEditText.setSelection(binding.addTextEditText.length())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // The preview is switched to a software layer before the saved shader is put on its paint.
        p.textShader?.let {
            binding.previewEffectText.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.previewEffectText.paint.shader = it
        }

        // Also marks the matching align button. Any alignment value other than these three leaves
        // the preview and the buttons as they are.
        when (p.textAlign) {
            TextView.TEXT_ALIGNMENT_CENTER -> {
                binding.previewEffectText.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                textAlignModuleSelection(binding.btnAlignCenter)
            }

            TextView.TEXT_ALIGNMENT_TEXT_END -> {
                binding.previewEffectText.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_END
                textAlignModuleSelection(binding.btnAlignRight)
            }

            TextView.TEXT_ALIGNMENT_TEXT_START -> {
                binding.previewEffectText.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
                textAlignModuleSelection(binding.btnAlignLeft)
            }
        }

        binding.previewEffectText.setPadding(
            TextUtils.dpToPx(context, p.paddingWidth),
            binding.previewEffectText.paddingTop,
            TextUtils.dpToPx(context, p.paddingWidth),
            binding.previewEffectText.paddingBottom
        )
        binding.previewEffectText.setTextColor(p.textColor)
        binding.ivColorPicker.setColorFilter(p.textColor)
        binding.previewEffectText.textSize = p.textSize.toFloat()
        // Setting progress runs the size listener when the value changes, which writes the same
        // size back. Example: size 24 gives progress 16.
        binding.seekbarTextSize.progress = p.textSize - miniTextSize
        TextUtils.setFontByName(context, binding.previewEffectText, p.fontName)

        // Restores the shadow both as the preview's stored shadow object and as its drawn shadow
        // layer.
        p.textShadow?.let {
            binding.previewEffectText.setShadowColorObj(it)
            binding.previewEffectText.setShadowLayer(
                it.radius.toFloat(), it.dx.toFloat(),
                it.dy.toFloat(), it.colorShadow
            )
        }
        binding.previewEffectText.invalidate()
    }

    /**
     * Posts to the main looper, so the resize runs on the UI thread after the current message,
     * even when called from the keyboard listener.
     */
    fun updateAddTextBottomToolbarHeight(keyboardHeight: Int) {
        Handler(Looper.getMainLooper()).post { applyToolbarHeight(this, keyboardHeight) }
    }

    fun getAddTextProperties(): AddTextProperties? {
        return addTextProperties
    }

    /**
     * Must be called before the view is created to take effect, since onViewCreated only fills in
     * defaults when the value is null.
     */
    fun setAddTextProperties1(addTextProperties: AddTextProperties?) {
        this.addTextProperties = addTextProperties
    }

    /**
     * Leaves like the close button, but without hiding the keyboard first.
     */
    fun dismissAndShowSticker() {
        textEditorListener?.onBackButton()
        dismiss()
    }
}
