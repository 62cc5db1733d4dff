package com.taldetec.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/* Helpers the desk tests share. */

/** FileProvider keeps the roots it read in a static map: drop those of the previous test's folders. */
fun clearFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** Opens a desk's home as a user does: Home's button, with the intent the app builds for it. */
fun <T : Activity> openFromHome(button: Int, home: Class<T>): T = buildFromHome(button, home).get()

/** As [openFromHome], keeping the controller (to recreate the screen, as a rotation does). */
fun <T : Activity> buildFromHome(button: Int, home: Class<T>): ActivityController<T> {
    Robolectric.buildActivity(HomeActivity::class.java).setup().get().requireViewById<View>(button).performClick()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    check(intent.component!!.className == home.name)
    return Robolectric.buildActivity(home, intent).setup()
}

/** A desk's folder, as the app names it. */
fun deskDir(name: String) =
    File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { mkdirs() }

fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

fun idle() {
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

fun Bitmap.countPixels(test: (Int) -> Boolean): Int {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return pixels.count(test)
}

fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 400, 2000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
