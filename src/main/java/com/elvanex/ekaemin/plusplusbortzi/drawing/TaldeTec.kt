/*
 * Sets up the application process. It holds a lazily opened ObjectBox store with one box per
 * past-drawing model, a shared Coil image loader, locale-wrapped contexts and a process-wide
 * foreground flag. On first launch, onCreate saves a supported system language. It then starts a
 * Remote Config fetch. When that fetch succeeds, the companion callback reads language-specific
 * JSON entries and queues their images through the loader, so the caches are warm before any
 * screen shows them.
 */
package com.elvanex.ekaemin.plusplusbortzi.drawing

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.taldetec.KEY_PREF_VERSION
import com.taldetec.KEY_Selected_Language
import com.taldetec.dialog_new_feature_intro_text_ar
import com.taldetec.dialog_new_feature_intro_text_de
import com.taldetec.dialog_new_feature_intro_text_en
import com.taldetec.dialog_new_feature_intro_text_es
import com.taldetec.dialog_new_feature_intro_text_fr
import com.taldetec.dialog_new_feature_intro_text_hi
import com.taldetec.dialog_new_feature_intro_text_pt
import com.taldetec.dialog_new_feature_intro_text_ru
import com.taldetec.key_whats_new_ar
import com.taldetec.key_whats_new_de
import com.taldetec.key_whats_new_en
import com.taldetec.key_whats_new_es
import com.taldetec.key_whats_new_fr
import com.taldetec.key_whats_new_hi
import com.taldetec.key_whats_new_pt
import com.taldetec.key_whats_new_ru
import com.taldetec.model.DDPastDrawingModel
import com.taldetec.model.DialogNewFeatureTextModel
import com.taldetec.model.KDPastDrawingModel
import com.taldetec.model.MyObjectBox
import com.taldetec.model.PDPastDrawingModel
import com.taldetec.model.PastDrawingModel
import com.taldetec.model.WhatsNewModel
import com.taldetec.setupLanguageList
import com.taldetec.timber.ReleaseTree
import com.taldetec.utilities.Preferences
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate
import io.objectbox.Box
import io.objectbox.BoxStore
import timber.log.Timber
import com.google.android.gms.tasks.Task

class TaldeTec : Application() {

    /**
     * The store is built on the first access to any box property. All four boxes come from this
     * single store, so touching any one of them opens the database.
     */
    private val boxStore: BoxStore by lazy {
        MyObjectBox.builder().androidContext(this@TaldeTec).build()
    }
    val pastDrawingModelBox: Box<PastDrawingModel> by lazy {
        boxStore.boxFor(PastDrawingModel::class.java)
    }
    val kdPastDrawingModelBox: Box<KDPastDrawingModel> by lazy {
        boxStore.boxFor(KDPastDrawingModel::class.java)
    }

    val ddPastDrawingModelBox: Box<DDPastDrawingModel> by lazy {
        boxStore.boxFor(DDPastDrawingModel::class.java)
    }
    val pdPastDrawingModelBox: Box<PDPastDrawingModel> by lazy {
        boxStore.boxFor(PDPastDrawingModel::class.java)
    }

    /**
     * Returns the flag kept by the lifecycle observer registered in onCreate. It stays false until
     * the first ON_RESUME.
     */
    fun isAppInForeground()=isAppInForeGround

    private var isAppInForeGround = false

    /**
     * Both prefetch methods queue their requests here, so later loads of the same URLs can be
     * served from these caches. The memory cache may use up to 25 percent of available memory, and
     * the disk cache 2 percent of disk space under image_cache.
     */
    val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(applicationContext)
                .allowHardware(false)
            .memoryCache {
                MemoryCache.Builder(applicationContext)
                    .maxSizePercent(0.25)
                    .build()
            }
                .diskCache {
                    DiskCache.Builder()
                            .directory(applicationContext.cacheDir.resolve("image_cache"))
                            .maxSizePercent(0.02)
                            .build()
                }
            .components {
                // On API 28 and above, the platform ImageDecoder handles animated images. Older
                // devices fall back to Coil's GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
                .build()
    }

    /**
     * Assigned by initializeRemoteConfig during onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    private fun fetchNewFeatureDialogImage() {
        // Any stored code outside the eight listed, including null or empty, falls back to the
        // English key. For example, "ja" reads the English entry.
        val key = when (preferences.getString(KEY_Selected_Language)) {
            "en" -> dialog_new_feature_intro_text_en
            "fr" -> dialog_new_feature_intro_text_fr
            "de" -> dialog_new_feature_intro_text_de
            "ar" -> dialog_new_feature_intro_text_ar
            "ru" -> dialog_new_feature_intro_text_ru
            "es" -> dialog_new_feature_intro_text_es
            "hi" -> dialog_new_feature_intro_text_hi
            "pt" -> dialog_new_feature_intro_text_pt
            else -> dialog_new_feature_intro_text_en
        }
        val json = remoteConfig.get(key).asString()
        // Gson returns null for an empty string, so an absent remote value skips the prefetch
        // entirely.
        val dialogModel = Gson().fromJson(json, DialogNewFeatureTextModel::class.java)
        dialogModel?.let {
            // The image is queued only when the stored version int differs from 45.
            if (preferences.getInt(KEY_PREF_VERSION) != 45) {
                val request = ImageRequest.Builder(applicationContext)
                    .data(it.introImageUrl).build()
                // The request runs asynchronously and its result is discarded; its only effect is
                // filling the loader's caches.
                imageLoader.enqueue(request)
            }
        }
    }

    private fun fetchWhatsNewImages() {
        val key = when (preferences.getString(KEY_Selected_Language)) {
            "en" -> key_whats_new_en
            "fr" -> key_whats_new_fr
            "de" -> key_whats_new_de
            "ar" -> key_whats_new_ar
            "ru" -> key_whats_new_ru
            "es" -> key_whats_new_es
            "hi" -> key_whats_new_hi
            "pt" -> key_whats_new_pt
            else -> key_whats_new_en
        }
        val json = remoteConfig.get(key).asString()
        // An empty remote value can make fromJson return null, and then nothing is queued; items
        // and each entry may also be null, and a null header image still queues a request.
        Gson().fromJson(json, WhatsNewModel::class.java)?.items?.forEach {
            val request = ImageRequest.Builder(applicationContext)
                .data(it?.headerImage).build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Wraps the base context before super receives it, so the Application's own resources follow
     * the saved locale. onConfigurationChanged re-applies the locale after system configuration
     * changes.
     */
    private val localeAppDelegate: LocaleHelperApplicationDelegate = LocaleHelperApplicationDelegate()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(localeAppDelegate.attachBaseContext(base))
    }

    override fun getApplicationContext(): Context {
        // Every applicationContext call returns a locale-wrapped context, including the ones used
        // for preferences and imageLoader.
        return LocaleHelper.onAttach(super.getApplicationContext())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeAppDelegate.onConfigurationChanged(this)
    }

    /**
     * Created on first use. That first use happens in onCreate, after attachBaseContext has
     * supplied a context.
     */
    val preferences: Preferences by lazy {
        Preferences(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        AppsFlyerLib.getInstance().setDebugLog(false);
        FacebookSdk.sdkInitialize(this)
        Timber.plant(ReleaseTree())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Reads the device's system locale rather than the app's, taking its first entry. That
        // entry can be null, hence the check below.
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)

        // for the first time on installation
        if (preferences.getString(KEY_Selected_Language).isNullOrEmpty()) {
            for (item in setupLanguageList()) {
                if (locale != null && item.langCode == locale.language) {
                    LocaleHelper.setLocale(applicationContext, locale)
                    preferences.setString(KEY_Selected_Language, locale.language)
                    break
                }
            }
        }
        // Called after language selection, so the fetch callback reads the code saved just above.
        initializeRemoteConfig()


        // track whether the app is in the foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isAppInForeGround = true
                }
                Lifecycle.Event.ON_PAUSE -> {
                    isAppInForeGround = false
                }
                else -> {
                }
            }
        })

    }

    private fun initializeRemoteConfig() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A zero interval makes each launch's fetch go to the server instead of reusing a
            // cached result.
            minimumFetchIntervalInSeconds = 0
        }
        // The settings and defaults calls are asynchronous and are not awaited before
        // fetchAndActivate starts.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // If the fetch fails, the callback skips both prefetches, and nothing is queued on that
        // launch.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task -> onRemoteConfigFetched(this, task) }
    }

    companion object {
        @JvmStatic
        fun onRemoteConfigFetched(app: TaldeTec, task: Task<*>) {
            if (task.isSuccessful) {
                app.fetchWhatsNewImages()
                app.fetchNewFeatureDialogImage()
            }
        }
    }

}
