/*
 * Drives the app from its launcher entry the way a person would, inside a single Robolectric test.
 * launch grants the requested permissions and starts the launcher activity. It then calls follow
 * and show once at the start and again after each click named in the launch.click property. follow
 * decides which activity is current by draining the queue of started activities. show prints the
 * view tree of that activity and of any showing dialogs, then saves a numbered PNG. The step
 * counter is the only state shared between calls, and it makes the screenshot names sort in the
 * order they were taken.
 */
package com.elvanex.ekaemin.plusplusbortzi.drawing

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * The start runner (the host's part, not a test: its name is outside surefire's includes).
 *
 *   mvn -B test -Dtest=LaunchApp [-Dlaunch.click=btn_next,btn_next,btn_next,btn_not_now,btnSettings]
 *
 * Answers the permission requests as a user who taps Allow (grants what the manifest requests),
 * starts the MAIN/LAUNCHER activity as the manifest declares it, idles the main looper past the
 * app's delays, follows each activity the app starts, clicks the views named in -Dlaunch.click
 * (resource ids, on the screen or a shown dialog) in order, and after each
 * step prints the view tree and draws the screen to target/launch/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LaunchApp {
    private val app = RuntimeEnvironment.getApplication()
    private var step = 0

    @Test
    fun launch() {
        // requestedPermissions is null when the manifest asks for none, and then nothing is
        // granted.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            ?.let { shadowOf(app).grantPermissions(*it) }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest of ${app.packageName}")
        var activity = follow(start(intent))
        show(activity)
        // The property is split at commas, and blanks left by spaces or a trailing comma are
        // dropped. So an absent property clicks nothing and only the first screen is shown.
        System.getProperty("launch.click").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { name ->
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            // Showing dialogs are searched before the activity, so when both hold a view with the
            // id, the dialog's view is the one clicked.
            val view = dialogs().mapNotNull { it.findViewById<View>(id) }.firstOrNull()
                ?: activity.findViewById(id) ?: error("no view @id/$name on ${activity.javaClass.simpleName}")
            println("click @id/$name -> ${view.performClick()}")
            activity = follow(activity)
            show(activity)
        }
    }

    private fun start(intent: android.content.Intent): Activity {
        // The launcher intent names only a class, so it is loaded by reflection; a class that is
        // not an Activity fails asSubclass.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("== start ${cls.simpleName}")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Idles past the app's delays and background work, then moves to each activity it started. */
    private fun follow(from: Activity): Activity {
        var activity = from
        while (true) {
            // Each round advances the main looper's clock by one second and sleeps 50 ms of real
            // time so other threads can post back. Ten rounds therefore cover about ten seconds of
            // posted delays.
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
            }
            val next = shadowOf(app).nextStartedActivity ?: return activity
            // An intent without a component, such as a link or a share, has no class to build. It
            // is printed and skipped, and the loop carries on with the same activity.
            if (next.component == null) {
                println("-> intent ${next.action} ${next.dataString ?: ""} ${next.extras?.keySet() ?: ""}")
                continue
            }
            // The newly started activity becomes current and is followed in turn, so a chain of
            // screens ends on the last one that started nothing.
            activity = start(next)
        }
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        dump(activity.window.decorView, "")
        dialogs().forEach { println("== dialog ${it.javaClass.simpleName}"); dump(it.window!!.decorView, "") }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing on a decor view that measures 0 because
        // it was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Dialog windows are drawn over the activity onto the same canvas, in the order they were
        // shown, each from the canvas origin.
        dialogs().forEach { it.window!!.decorView.draw(canvas) }
        // Example: with step at 2 and a current activity named Home, the file is
        // target/launch/02-Home.png. mkdirs creates the folder on the first write.
        val png = File("target/launch/%02d-%s.png".format(step++, activity.javaClass.simpleName))
        png.absoluteFile.parentFile.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot -> ${png.path}")
    }

    private fun dump(view: View, indent: String) {
        // A view that is not visible is left out together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids not found in the resources, such as ones set in
        // code; such a view prints without a name.
        val id = if (view.id != View.NO_ID) runCatching { " @id/" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text [${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
