package com.taldetec.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import coil.load
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.taldetec.ConstantKt
import com.taldetec.activity.canvas.CreateCanvasActivity
import com.taldetec.activity.doodleDesk.DDHomeActivity
import com.taldetec.activity.kidsDesk.KDHomeActivity
import com.taldetec.activity.photopad.PDHomeActivity
import com.taldetec.bottom_sheet.ChangeLanguageBottomSheet
import com.taldetec.databinding.CommonDialogBinding
import com.taldetec.databinding.DialogNewFeatureDislpayBinding
import com.taldetec.databinding.DialogRatingBinding
import com.taldetec.databinding.DialogResetBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.model.DialogNewFeatureTextModel
import com.taldetec.model.HomeOptionsNameModel
import com.taldetec.utilities.Preferences
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import up.asdf.qwer.BaseDialogClickListener
import up.asdf.qwer.CommonDialogClickListener
import up.asdf.qwer.DialogButtonClickListener
import up.asdf.qwer.MultiRunnable
import up.asdf.qwer.PermissionResultCallback2
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Base of every screen: the shared dialogs, permissions, camera and gallery picking, saving and
 * sharing of drawings, the desks' folders and the slide animations. The locale chosen in the
 * language sheet is applied through LocaleAwareCompatActivity.
 *
 * The three flags are set by the kids screens: no status bar, no navigation bar (immersive) and
 * a screen that stays on while drawing.
 */
open class BaseActivity(
    val isFullScreen: Boolean = false,
    private val isHideNavigation: Boolean = false,
    private val isKeepScreenOn: Boolean = false
) : LocaleAwareCompatActivity() {

    interface CommonDialogClickInterface {
        fun onClickDialogBtn(view: View, dialog: AlertDialog, binding: CommonDialogBinding)
        fun onDialogDismiss()
    }

    interface DeleteListener {
        fun onDeleteSuccess()
    }

    companion object {
        @JvmStatic
        fun onSnackBarActionClick(forKids: String, activity: BaseActivity, view: View) {
            // Acknowledged once, the low-memory notice is not shown again on that desk.
            activity.preferences.setBoolean(snackKey(forKids), true)
        }

        @JvmStatic
        fun onResetCancelClick(activity: BaseActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCommonDialogOkayClick(activity: BaseActivity, dialog: AlertDialog, view: View) {
            // Confirms the back press the dialog was opened for.
            dialog.dismiss()
            activity.finish()
        }

        @JvmStatic
        fun onNewFeatureNotNowClick(activity: BaseActivity, dialog: AlertDialog, view: View) {
            activity.preferences.setInt(ConstantKt.getKEY_PREF_VERSION(), 45)
            dialog.dismiss()
        }

        @JvmStatic
        fun onRateNowClick(activity: BaseActivity, dialog: AlertDialog, view: View) {
            activity.preferences.setBoolean(ConstantKt.getKEY_IS_USER_RATED_OR_NOT(), true)
            activity.openPlayStore()
            // Closed a moment later, so the dialog is gone when the user comes back from the store.
            Handler(Looper.getMainLooper()).postDelayed(MultiRunnable(activity, dialog, 10), 500)
        }

        @JvmStatic
        fun onRatingNotNowClick(activity: BaseActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onBlueButtonClick(listener: CommonDialogClickInterface, dialog: AlertDialog, binding: CommonDialogBinding, view: View) {
            listener.onClickDialogBtn(view, dialog, binding)
        }

        @JvmStatic
        fun onGreenButtonClick(listener: CommonDialogClickInterface, dialog: AlertDialog, binding: CommonDialogBinding, view: View) {
            listener.onClickDialogBtn(view, dialog, binding)
        }

        @JvmStatic
        fun onCameraOptionClick(activity: BaseActivity, dialog: AlertDialog, dialogInterface: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.cameraIntent()
        }

        @JvmStatic
        fun onGalleryOptionClick(activity: BaseActivity, dialog: AlertDialog, dialogInterface: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.galleryIntent()
        }

        @JvmStatic
        fun onCommonDialogDismissed(listener: CommonDialogClickInterface, dialogInterface: DialogInterface) {
            listener.onDialogDismiss()
        }

        @JvmStatic
        fun onNewFeatureActionClick(activity: BaseActivity, dialog: AlertDialog, model: DialogNewFeatureTextModel, view: View) {
            activity.preferences.setInt(ConstantKt.getKEY_PREF_VERSION(), 45)
            dialog.dismiss()
            val deskHome = when (model.redirectingDesk) {
                "SKETCH" -> CreateCanvasActivity::class.java
                "DOODLE" -> DDHomeActivity::class.java
                "PHOTO" -> PDHomeActivity::class.java
                else -> KDHomeActivity::class.java
            }
            activity.openActivity(Intent(activity, deskHome).putExtra("IS_LAUNCH_FIRST_TIME", true), false)
        }

        @JvmStatic
        fun onDelayedDismiss(activity: BaseActivity, dialog: AlertDialog) {
            if (!activity.isFinishing && dialog.isShowing) dialog.dismiss()
        }

        @JvmStatic
        fun onCameraResult(activity: BaseActivity, result: ActivityResult) {
            val uri = activity.cameraUri
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                activity.imageSelectListener?.onImageSelectFromCameraGallery(uri)
            }
        }

        @JvmStatic
        fun onGalleryResult(activity: BaseActivity, result: ActivityResult) {
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                activity.imageSelectListener?.onImageSelectFromCameraGallery(uri)
            }
        }

        @JvmStatic
        fun onDeleteResult(activity: BaseActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) activity.deleteListener?.onDeleteSuccess()
            activity.deleteListener = null
        }

        @JvmStatic
        fun onPhotoPicked(activity: BaseActivity, uri: Uri?) {
            if (uri != null) activity.imageSelectListener?.onImageSelectFromCameraGallery(uri)
        }

        @JvmStatic
        fun onExplainPermissionRequest(activity: BaseActivity, scope: ExplainScope, permissions: List<String>) {
            scope.showRequestReasonDialog(
                permissions,
                "These permissions are needed to open pictures and to save your drawings.",
                activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel)
            )
        }

        @JvmStatic
        fun onPermissionResult(activity: BaseActivity, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            val listener = activity.permissionListener ?: return
            if (allGranted) listener.onPermissionAllow(activity.permissionType)
            else listener.onPermissionDenied(activity.permissionType)
        }

        @JvmStatic
        fun onForwardToSettingsRequest(activity: BaseActivity, scope: ForwardScope, permissions: List<String>) {
            scope.showForwardToSettingsDialog(
                permissions,
                "Please allow these permissions in Settings to open pictures and save your drawings.",
                activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel)
            )
        }

        private fun snackKey(forKids: String): String = when (forKids) {
            "isForKids" -> ConstantKt.getKEY_PREF_SNACK_KD()
            "isForPhoto" -> ConstantKt.getKEY_PREF_SNACK_PD()
            "isForDoodle" -> ConstantKt.getKEY_PREF_SNACK_DD()
            else -> ConstantKt.getKEY_PREF_SNACK_SD()
        }
    }

    val activity: BaseActivity
        get() = this

    @JvmName("activityOf")
    fun getActivity(): BaseActivity = activity

    val paintApplication: TaldeTec
        get() = application as TaldeTec

    val app: TaldeTec
        get() = paintApplication

    val preferences: Preferences
        get() = paintApplication.preferences

    @JvmName("preferencesOf")
    fun getPreferences(): Preferences = preferences

    @JvmName("isFullScreenOf")
    fun isFullScreen(): Boolean = isFullScreen

    val uiScope = CoroutineScope(Dispatchers.Main)
    val ioScope = CoroutineScope(Dispatchers.IO)

    // Every desk keeps its pictures in its own folder in the app's Pictures directory; sketch
    // drafts have a folder of their own. A folder is created when it is first asked for.
    val sketchDirectory: File
        get() = deskDirectory("Sketch Desk")
    val sketchCacheDirectory: File
        get() = deskDirectory("Sketch Desk Drafts")
    val kidsPadDirectory: File
        get() = deskDirectory("Kids Desk")
    val doodleDeskDirectory: File
        get() = deskDirectory("Doodle Desk")
    val photoDeskDirectory: File
        get() = deskDirectory("Photo Desk")

    @JvmName("doodleDeskDirectoryOf")
    fun getDoodleDeskDirectory(): File = doodleDeskDirectory

    private fun deskDirectory(name: String): File =
        File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir, name).apply { mkdirs() }

    private var permissionListener: SelectPermissionListener? = null
    private var permissionType = ""
    private var imageSelectListener: ImageSelectListener? = null
    private var cameraUri: Uri? = null
    private var deleteListener: DeleteListener? = null

    // PermissionResultCallback2 routes each result by kind: 0 camera, 1 gallery, 2 picked photo,
    // 3 delete request. It implements the raw callback type, hence the cast.
    @Suppress("UNCHECKED_CAST")
    private fun <O> resultCallback(kind: Int) = PermissionResultCallback2(this, kind) as ActivityResultCallback<O>

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback(0))
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback(1))
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), resultCallback(2))
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), resultCallback(3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraUri = savedInstanceState?.getParcelable("camera_uri")
        if (isFullScreen) window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (isKeepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraUri?.let { outState.putParcelable("camera_uri", it) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Set again whenever the window gets focus back, as a dialog or a swipe brings the bar back.
        if (hasFocus && isHideNavigation) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    // ---------------------------------------------------------------- navigation

    fun openActivity(cls: Class<*>, isToFinish: Boolean) {
        openActivity(Intent(this, cls), isToFinish)
    }

    fun openActivity(intent: Intent, isToFinish: Boolean) {
        startActivity(intent)
        if (isToFinish) finish()
    }

    fun openActivityForResult(intent: Intent, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(intent)
    }

    fun openBrowserIntent(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Without the store app the page opens in the browser.
            openBrowserIntent("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun showLanguageBottomSheet() {
        ChangeLanguageBottomSheet().show(supportFragmentManager, "ChangeLanguageBottomSheet")
    }

    /**
     * Applies the language saved by the language sheet and recreates the screen. English is saved
     * as "default".
     */
    fun changeLocale() {
        val language = preferences.getString(ConstantKt.getKEY_Selected_Language())
        updateLocale(if (language.isNullOrEmpty() || language == "default") Locale.ENGLISH else Locale(language))
    }

    // ---------------------------------------------------------------- Remote Config

    /** Picks the key of the saved language; unknown languages and English use the English key. */
    private fun keyForLanguage(
        en: String, fr: String, de: String, ar: String, ru: String, es: String, hi: String, pt: String
    ): String = when (preferences.getString(ConstantKt.getKEY_Selected_Language())) {
        "fr" -> fr
        "de" -> de
        "ar" -> ar
        "ru" -> ru
        "es" -> es
        "hi" -> hi
        "pt" -> pt
        else -> en
    }

    val keyDialogNewFeatureIntro: String
        get() = keyForLanguage(
            ConstantKt.getDialog_new_feature_intro_text_en(), ConstantKt.getDialog_new_feature_intro_text_fr(),
            ConstantKt.getDialog_new_feature_intro_text_de(), ConstantKt.getDialog_new_feature_intro_text_ar(),
            ConstantKt.getDialog_new_feature_intro_text_ru(), ConstantKt.getDialog_new_feature_intro_text_es(),
            ConstantKt.getDialog_new_feature_intro_text_hi(), ConstantKt.getDialog_new_feature_intro_text_pt()
        )

    fun getKeyKidsCategoryList(): String = keyForLanguage(
        ConstantKt.getKEY_KIDS_CATEGORY_LIST_EN(), ConstantKt.getKEY_KIDS_CATEGORY_LIST_FR(),
        ConstantKt.getKEY_KIDS_CATEGORY_LIST_DE(), ConstantKt.getKEY_KIDS_CATEGORY_LIST_AR(),
        ConstantKt.getKEY_KIDS_CATEGORY_LIST_RU(), ConstantKt.getKEY_KIDS_CATEGORY_LIST_ES(),
        ConstantKt.getKEY_KIDS_CATEGORY_LIST_HI(), ConstantKt.getKEY_KIDS_CATEGORY_LIST_PT()
    )

    /** The desk titles for Home; null when the value is empty. */
    fun getHomeScreenDataFromFirebase(): HomeOptionsNameModel? {
        val key = keyForLanguage(
            ConstantKt.getHome_options_name_en(), ConstantKt.getHome_options_name_fr(),
            ConstantKt.getHome_options_name_de(), ConstantKt.getHome_options_name_ar(),
            ConstantKt.getHome_options_name_ru(), ConstantKt.getHome_options_name_es(),
            ConstantKt.getHome_options_name_hi(), ConstantKt.getHome_options_name_pt()
        )
        return Gson().fromJson(paintApplication.remoteConfig[key].asString(), HomeOptionsNameModel::class.java)
    }

    fun getUpcomingNotificationTextFromFirebase(): String = paintApplication.remoteConfig[
        keyForLanguage(
            ConstantKt.getTxt_upcoming_notification_en(), ConstantKt.getTxt_upcoming_notification_fr(),
            ConstantKt.getTxt_upcoming_notification_de(), ConstantKt.getTxt_upcoming_notification_ar(),
            ConstantKt.getTxt_upcoming_notification_ru(), ConstantKt.getTxt_upcoming_notification_es(),
            ConstantKt.getTxt_upcoming_notification_hi(), ConstantKt.getTxt_upcoming_notification_pt()
        )
    ].asString()

    // ---------------------------------------------------------------- dialogs

    /**
     * The shared two-button dialog. An empty button text keeps the layout's label, an empty message
     * hides it. Both buttons report to [listener] with the clicked view; a single-button dialog
     * keeps only the green one. The close icon, when shown, just closes the dialog; every way of
     * closing ends in [CommonDialogClickInterface.onDialogDismiss].
     */
    fun commonDialog(
        title: String,
        message: String,
        negativeBtnText: String,
        positiveBtn: String,
        listener: CommonDialogClickInterface,
        isClickCloseButton: Boolean = false,
        isSingleButton: Boolean = false,
        topImage: Boolean = false,
        cancelable: Boolean = true,
        mTopDrawable: Int = 0
    ) {
        val binding = CommonDialogBinding.bind(layoutInflater.inflate(R.layout.common_dialog, null))
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)

        binding.txtTitle.text = title
        binding.txtDesc.text = message
        binding.txtDesc.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        if (negativeBtnText.isNotEmpty()) binding.btnBlue.text = negativeBtnText
        if (positiveBtn.isNotEmpty()) binding.btnGreen.text = positiveBtn
        binding.btnBlue.visibility = if (isSingleButton) View.GONE else View.VISIBLE
        binding.imgCloseDialog.visibility = if (isClickCloseButton) View.VISIBLE else View.GONE
        binding.imgSuccess.visibility = if (topImage) View.VISIBLE else View.GONE
        if (mTopDrawable != 0) binding.imgSuccess.setImageResource(mTopDrawable)

        binding.btnBlue.setOnClickListener(CommonDialogClickListener(listener, dialog, binding, 0))
        binding.btnGreen.setOnClickListener(CommonDialogClickListener(listener, dialog, binding, 1))
        binding.imgCloseDialog.setOnClickListener(BaseDialogClickListener(this, dialog, 0))
        dialog.setOnDismissListener { onCommonDialogDismissed(listener, it) }
        dialog.show()
    }

    /**
     * Confirmation with cancel and okay. Opened for a back press, okay finishes the screen.
     */
    fun showResetDialog(title: String, message: String, fromBackPress: Boolean) {
        val binding = DialogResetBinding.bind(layoutInflater.inflate(R.layout.dialog_reset, null))
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitleReset.text = title
        binding.tvSubTitleReset.text = message
        binding.tvCancelReset.setOnClickListener(BaseDialogClickListener(this, dialog, 0))
        binding.tvOkayReset.setOnClickListener(BaseDialogClickListener(this, dialog, if (fromBackPress) 1 else 0))
        dialog.show()
    }

    fun showRatingDialog() {
        val binding = DialogRatingBinding.bind(layoutInflater.inflate(R.layout.dialog_rating, null))
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnSubmit.setOnClickListener(BaseDialogClickListener(this, dialog, 3))
        binding.btnNotNow.setOnClickListener(BaseDialogClickListener(this, dialog, 4))
        dialog.show()
    }

    /**
     * Text and intro image from Remote Config. Either button marks the dialog as seen (pref
     * Version = 45), so it is not shown again; it cannot be closed otherwise.
     */
    fun showNewFeatureDialog(model: DialogNewFeatureTextModel) {
        val binding = DialogNewFeatureDislpayBinding.bind(layoutInflater.inflate(R.layout.dialog_new_feature_dislpay, null))
        val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.dialogTitle.text = model.dialogTitle
        // The application's loader holds the image prefetched at start.
        binding.introImg.load(model.introImageUrl, paintApplication.imageLoader)
        binding.txtTitle.text = model.introTitle
        binding.txtDesc.text = model.introDesc
        binding.txtDescPoints.text = model.introDescPoints
        binding.btnBlue.text = model.buttonText
        binding.btnNotNow.text = model.buttonCloseText
        binding.btnBlue.setOnClickListener { onNewFeatureActionClick(this, dialog, model, it) }
        binding.btnNotNow.setOnClickListener(BaseDialogClickListener(this, dialog, 2))
        dialog.show()
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The low-memory notice, once per desk until acknowledged. With [anchorView] it sits just
     * above that view, otherwise at the top of the screen.
     */
    fun showSnackBarAtTop(view: View, anchorView: View? = null, forKids: String) {
        if (preferences.getBoolean(snackKey(forKids))) return
        val snackbar = Snackbar.make(
            view,
            "Your device has little memory: big drawings may be slow or close the app.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(android.R.string.ok) { onSnackBarActionClick(forKids, this, it) }
        if (anchorView != null) {
            snackbar.anchorView = anchorView
        } else {
            when (val params = snackbar.view.layoutParams) {
                is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP
                is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP
            }
        }
        snackbar.show()
    }

    @JvmName("showSnackBarAtTopOf")
    fun View.showSnackBarAtTop(anchorView: View?, forKids: String) = showSnackBarAtTop(this, anchorView, forKids)

    // ---------------------------------------------------------------- slide toggles

    /** Slides [View] in from (or out to) the end edge; callable as view.endAnimationToggle(show) too. */
    val endAnimationToggle: View.(Boolean) -> Unit = { show -> slideToggle(this, show, Gravity.END) }

    fun startAnimationToggle(view: View, show: Boolean) = slideToggle(view, show, Gravity.START)

    fun bottomAnimationToggle(view: View, show: Boolean) = slideToggle(view, show, Gravity.BOTTOM)

    fun topAnimationToggle(view: View, show: Boolean) = slideToggle(view, show, Gravity.TOP)

    private fun slideToggle(view: View, show: Boolean, edge: Int) {
        (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, Slide(edge).addTarget(view)) }
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    // ---------------------------------------------------------------- permissions and pickers

    fun setPermissionListener(listener: SelectPermissionListener) {
        permissionListener = listener
    }

    fun setImageSelectorListener(listener: ImageSelectListener) {
        imageSelectListener = listener
    }

    /**
     * "save" needs the storage permission of this Android version, "image" the camera as well.
     * Returns true when they are held; otherwise asks for them and answers through the listener
     * set with [setPermissionListener], with the same key.
     */
    fun checkPermissions(type: String): Boolean {
        val storage = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Manifest.permission.READ_EXTERNAL_STORAGE
            else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        val permissions = if (type == "image") listOf(Manifest.permission.CAMERA, storage) else listOf(storage)
        if (permissions.all { PermissionX.isGranted(this, it) }) return true

        permissionType = type
        val callback = PermissionResultCallback2(this, 0)
        PermissionX.init(this).permissions(permissions)
            .onExplainRequestReason(callback)
            .onForwardToSettings(callback)
            .request(callback)
        return false
    }

    fun showImagePickerDialog() {
        val dialog = AlertDialog.Builder(this).setTitle("Choose a picture").create()
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Camera", DialogButtonClickListener(this, dialog, 0))
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.gallery), DialogButtonClickListener(this, dialog, 1))
        dialog.show()
    }

    /** The camera writes its photo to a new file in the cache, shared through the FileProvider. */
    fun cameraIntent() {
        val photo = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", photo)
        cameraUri = uri
        cameraLauncher.launch(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
    }

    /** Android 13 and later answer an image content request with the system photo picker. */
    fun galleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            photoPickerLauncher.launch("image/*")
        } else {
            galleryLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        }
    }

    // ---------------------------------------------------------------- capture, save, share, delete

    /**
     * Draws [view] into a bitmap of its size. Areas the view leaves transparent come out white,
     * except for a sketch draft ([isSketch]), which keeps them so it reopens as a layer. A capture
     * for saving ([isForSave]) is taken after the next frame, so the state the caller has just set
     * (locked stickers, reset zoom) is what gets saved.
     */
    fun getBitmapFromView(view: View, isSketch: Boolean = false, isForSave: Boolean = false, callback: (Bitmap) -> Unit) {
        val capture = Runnable {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (!isSketch) canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            callback(bitmap)
        }
        if (isForSave) view.post(capture) else capture.run()
    }

    /** Writes [bitmap] as a PNG named [name] in [directory], lets the media scanner know, returns the path. */
    fun saveImage(bitmap: Bitmap, directory: File, name: String = "IMG_${System.currentTimeMillis()}.png"): String {
        directory.mkdirs()
        val file = File(directory, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), arrayOf("image/png"), null)
        return file.absolutePath
    }

    /** Shares the picture at [path]; without one, the app's store link. */
    fun shareCacheDirBitmap(path: String? = null) {
        val share = Intent(Intent.ACTION_SEND)
        if (path == null) {
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, "Try this drawing app: https://play.google.com/store/apps/details?id=$packageName")
        } else {
            share.type = "image/*"
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", File(path)))
            share.putExtra(
                Intent.EXTRA_TEXT,
                "Hey, have a look at my art! I drew this using an amazing app " +
                        "https://play.google.com/store/apps/details?id=$packageName\nPlease try it out!"
            )
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(share, "Share Image Using"))
    }

    /**
     * Deletes the file at [path]; [listener] hears when it is gone. A picture the app cannot delete
     * itself (one in the shared media store, Android 11 and later) is deleted after the user agrees.
     */
    fun delete(path: String, listener: DeleteListener) {
        val file = File(path)
        if (!file.exists() || file.delete()) {
            MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
            listener.onDeleteSuccess()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uri = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + " = ?", arrayOf(path), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)) else null
            } ?: return
            deleteListener = listener
            val request = MediaStore.createDeleteRequest(contentResolver, listOf(uri))
            deleteLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
        }
    }
}
