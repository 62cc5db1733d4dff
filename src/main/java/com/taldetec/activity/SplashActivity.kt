/*
 * Runs the splash screen as a gate for Play in-app updates before moving on. onCreate creates the
 * AppUpdateManager, and checkUpdate registers the install-state listener and requests update info.
 * The static companion functions take the activity plus a matching callback value (a Task of
 * AppUpdateInfo, an ActivityResult or a clicked View), then either start an immediate update flow
 * or schedule the next screen. onResume requests the info again to restart a flow already in
 * progress, and navigation waits three seconds before opening the what's-new screen or home,
 * chosen by a stored version number.
 */
package com.taldetec.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.taldetec.KEY_PREF_VERSION
import com.taldetec.databinding.ActivitySplashBinding
import timber.log.Timber
import up.asdf.qwer.LazyInitRunnable
import up.asdf.qwer.MultiCallbackAdapter
import up.asdf.qwer.TaskCompleteRouter
import up.asdf.qwer.ViewClickDispatcher

class SplashActivity : BaseActivity() {
    val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    /**
     * Immediate type, so the update flow takes over the screen and the app continues only once the
     * flow returns a result.
     */
    private val appUpdateOptions: AppUpdateOptions by lazy {
        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE) // Force update
    }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later would throw.
     */
    private val appUpdateRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MultiCallbackAdapter(this, 12) as ActivityResultCallback<ActivityResult>)
    /**
     * Assigned in onCreate; the isInitialized checks keep update calls from running before that
     * assignment.
     */
    lateinit var appUpdateManager: AppUpdateManager
    private val UPDATE_REQUEST_CODE = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Create an instance of the update manager
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // Check for updates
        checkUpdate()
    }

    private fun checkUpdate() {
        Timber.tag("SplashScreen").d("Checking for updates")

        if (::appUpdateManager.isInitialized) {
            appUpdateManager.registerListener(listener)

            // An OnCompleteListener runs whether the task succeeds or fails, unlike the
            // success-only listener in onResume.
            appUpdateManager.appUpdateInfo
                .addOnCompleteListener(TaskCompleteRouter(this, 0) as OnCompleteListener<AppUpdateInfo>)
        }
    }

    /**
     * Receives install progress. INSTALLED unregisters this listener before scheduling navigation;
     * any other status shows an indefinite Snackbar, with an Install Now action only for
     * DOWNLOADED.
     */
    private val listener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.INSTALLED -> {
                // App has been installed
                removeInstallStateUpdateListener()
                openHomeActivity()
            }
            else -> {
                // installStatus() is an int, so for statuses other than DOWNLOADED the bar shows
                // the bare status number. LENGTH_INDEFINITE keeps each bar up until it is
                // dismissed or a newer one takes its place.
                val install: Snackbar = when (state.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        Snackbar.make(binding.root, "New app is ready!", Snackbar.LENGTH_INDEFINITE).setAction("Install Now", ViewClickDispatcher(this, 2))
                    }
                    else -> { Snackbar.make(binding.root, state.installStatus().toString(), Snackbar.LENGTH_INDEFINITE) }
                }
                install.show()
            }
        }
    }

    private fun openHomeActivity() {
        // Posts to the main looper with a 3000 ms delay, so the splash stays visible for three
        // seconds after the decision to move on; each call posts its own runnable.
        Handler(Looper.getMainLooper()).postDelayed(LazyInitRunnable(this, 9), 3000)
    }

    private fun removeInstallStateUpdateListener() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(listener)
        }
    }

    /**
     * Uses a success-only listener and acts only when the state is
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS; any other state leaves the screen as it is.
     */
    override fun onResume() {
        super.onResume()
        if (::appUpdateManager.isInitialized) {
            appUpdateManager
                .appUpdateInfo
                .addOnSuccessListener(MultiCallbackAdapter({ appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            // If an in-app update is already running, resume the update.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                appUpdateRequestLauncher,
                                appUpdateOptions
                            )
                        } catch (e: Exception) {
                            // The exception is only printed, so a failed restart leaves the splash
                            // on screen with no navigation scheduled from this path.
                            e.printStackTrace()
                        }
                    }
                }, 13))
        }
    }

    companion object {
        @JvmStatic
        fun handleUpdateResult(activity: SplashActivity, activityResult: ActivityResult) {
            when (activityResult.resultCode) {
                RESULT_OK -> {
                    activity.openHomeActivity()
                }
                RESULT_CANCELED -> {
                    activity.removeInstallStateUpdateListener()
                    activity.finish()
                }
                RESULT_IN_APP_UPDATE_FAILED -> {
                    activity.checkUpdate()
                }
            }
        }

        @JvmStatic
        fun handleUpdateInfo(activity: SplashActivity, task: Task<AppUpdateInfo?>) {
            // A failed info task falls through to openHomeActivity, so an unreachable update
            // service never blocks startup. A successful task must carry a non-null result, since
            // info!! throws otherwise.
            if (task.isSuccessful) {
                val info = task.result
                // Example: if the state is UPDATE_AVAILABLE but IMMEDIATE is not allowed, this
                // test and the in-progress test below both fail, so the user goes straight on to
                // the next screen.
                if (info!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    Timber.tag("SplashScreen")
                        .d("Update available")
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(
                            info,
                            activity.appUpdateRequestLauncher,
                            activity.appUpdateOptions
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an update is already in progress, resume it
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(
                            info,
                            activity.appUpdateRequestLauncher,
                            activity.appUpdateOptions
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    activity.openHomeActivity()
                }
            } else {
                activity.openHomeActivity()
            }
        }

        @JvmStatic
        fun invokeWithResult(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun completeFlexibleUpdate(activity: SplashActivity, view: View) {
            // completeUpdate asks Play to install an update that has already been downloaded; the
            // View is unused.
            activity.appUpdateManager.completeUpdate()
        }

        @JvmStatic
        fun launchHomeScreen(activity: SplashActivity) {
            val pref = activity.preferences
            // Any stored version other than 45 routes to the what's-new screen first. For example,
            // a stored 44 opens WhatsNewActivity, and only 45 goes straight to HomeActivity. Both
            // intents carry isFromSplash=true, so the next screen knows it follows the splash.
            if (pref.getInt(KEY_PREF_VERSION) != 45) {
                activity.openActivity(
                    Intent(activity, WhatsNewActivity::class.java)
                        .putExtra("isFromSplash", true), true
                )
                // Returns so that only one screen is opened.
                return
            }
            activity.openActivity(
                Intent(activity, HomeActivity::class.java)
                    .putExtra("isFromSplash", true), true
            )
        }
    }
}
