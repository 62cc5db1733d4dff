/*
 * Drives the app's start path under Robolectric: each test builds an activity from an intent, runs
 * the main looper, then reads the next intent the application recorded as started to see where a
 * tap leads. Screens are never chained for the test. It takes each recorded intent and builds the
 * next activity from it, so the order is always start, click, then next. Values in the
 * application's preferences pick the branch taken: the stored "Version" decides between What's New
 * and Home, and the stored language code decides which remote-config keys Home reads. Dialogs are
 * reached through ShadowDialog's latest dialog, and sheets through the fragment manager.
 */
package com.taldetec.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.activity.canvas.CreateCanvasActivity
import com.taldetec.activity.doodleDesk.DDHomeActivity
import com.taldetec.activity.kidsDesk.KDHomeActivity
import com.taldetec.activity.photopad.PDHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.firebase.remoteconfig.ktx.get
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start path: launcher, Splash, What's New, Home, Settings. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * Read through a getter, so each use casts the current Robolectric application; the cast fails
     * if that application is not TaldeTec.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TaldeTec

    /**
     * Moves the main looper's clock on five seconds in one-second steps, so posts delayed up to
     * that long run before the next check.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The
     * default intent is a plain explicit one for cls.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Takes and removes the oldest recorded start, so two calls in a row read two different
     * starts. When nothing was started, a caller's component!! fails at once.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Starts from the package's launcher intent, not from SplashActivity directly, so the check
     * also covers which activity the manifest launches.
     */
    private fun launch(): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        start(SplashActivity::class.java, launcher)
        idle()
        return next()
    }

    /**
     * performClick returns false when no click listener is set, so the assert catches a button
     * left unwired.
     */
    private fun click(activity: Activity, id: Int) {
        assertTrue(activity.findViewById<View>(id)!!.performClick())
        idle()
    }

    /**
     * The latest dialog ShadowDialog recorded, whether or not it is still showing.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun firstLaunchShowsWhatsNewThenHomeAndLaterLaunchesGoHome() {
        val whatsNew = launch()
        assertEquals(WhatsNewActivity::class.java.name, whatsNew.component!!.className)
        val screen = start(WhatsNewActivity::class.java, whatsNew)
        var guard = 0
        // peekNextStartedActivity leaves the intent queued for next(). Next is pressed until
        // something starts, ten times at most (guard runs 0 to 9), so the test does not depend on
        // the number of pages.
        while (shadowOf(app).peekNextStartedActivity() == null && guard++ < 10) click(screen, R.id.btn_next)
        val home = next()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        start(HomeActivity::class.java, home)
        idle()
        // the new-feature dialog shows once; "not now" marks it seen
        dialogView(R.id.btn_not_now).performClick()
        // Dismissing the dialog stores the value checked here, and a second launch then skips
        // What's New.
        assertEquals(45, app.preferences.getInt("Version"))
        assertEquals(HomeActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun newFeatureActionOpensTheDeskItNames() {
        // Preferences start empty in each test, so Home shows the new-feature dialog. Its blue
        // button leads to the kids desk.
        start(HomeActivity::class.java)
        idle()
        dialogView(R.id.btn_blue).performClick()
        assertEquals(KDHomeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun homeOpensEachDeskAndSettingsAndKeepsNotifyMe() {
        // Stores the value the dismissed dialog leaves (see the first test), so Home starts as if
        // that dialog had already been seen.
        app.preferences.setInt("Version", 45)
        val home = start(HomeActivity::class.java)
        assertEquals("Sketch Desk", home.findViewById<TextView>(R.id.title_sketch)!!.text.toString())
        val targets = mapOf(
            R.id.btn_sketch_desk to CreateCanvasActivity::class.java,
            R.id.btn_kids_desk to KDHomeActivity::class.java,
            R.id.btn_doodle_desk to DDHomeActivity::class.java,
            R.id.btn_photo_desk to PDHomeActivity::class.java,
            R.id.btnSettings to SettingsActivity::class.java
        )
        // One click records one start, and next() removes it, so each pass reads the intent of its
        // own button.
        targets.forEach { (id, cls) ->
            click(home, id)
            assertEquals(cls.name, next().component!!.className)
        }
        // The choice is stored: a new Home shows the colouring button disabled and leaves the
        // mandala one enabled.
        click(home, R.id.btnNotifyColouring)
        val again = start(HomeActivity::class.java)
        assertFalse(again.findViewById<View>(R.id.btnNotifyColouring)!!.isEnabled)
        assertTrue(again.findViewById<View>(R.id.btnNotifyMandala)!!.isEnabled)
        // Back asks for a confirmation first. Only its okay button finishes Home.
        again.onBackPressed()
        dialogView(R.id.tvOkayReset).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun settingsLinksAndScreens() {
        val settings = start(SettingsActivity::class.java)
        click(settings, R.id.btnAboutApp)
        assertEquals(AboutUsActivity::class.java.name, next().component!!.className)
        click(settings, R.id.btnWhatsNew)
        val whatsNew = next()
        // Opened from Settings rather than from Splash, so the extra is false or absent.
        assertFalse(whatsNew.getBooleanExtra("isFromSplash", false))
        val pages = start(WhatsNewActivity::class.java, whatsNew)
        click(pages, R.id.btnClose)
        assertTrue(pages.isFinishing)
        mapOf(
            R.id.btnFollowUs to "https://www.instagram.com/example.account/",
            R.id.btnHelpSupport to "https://site.example/support_widget.html",
            R.id.btnContact to "https://site.example/support_widget.html",
            R.id.btnPrivacy to "https://site.example/privacy-policy.html",
            R.id.btnTerms to "https://site.example/terms-of-use.html"
        ).forEach { (id, url) ->
            click(settings, id)
            // Each link is compared as the whole data string.
            assertEquals(url, next().dataString)
        }
        click(settings, R.id.btnRateUs)
        // Only the end of the store link is checked, so that it names this package.
        assertTrue(next().dataString!!.endsWith("id=" + app.packageName))
        click(settings, R.id.btnShareApp)
        // Share goes through a chooser, not straight to one app.
        assertEquals(Intent.ACTION_CHOOSER, next().action)
        click(settings, R.id.btnClose)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun languageSheetListsEightAndStoresTheChoice() {
        val settings = start(SettingsActivity::class.java)
        click(settings, R.id.btnChangeLang)
        // The sheet is taken as the first fragment, so it assumes nothing else sits in the support
        // fragment manager.
        val sheet = settings.supportFragmentManager.fragments.first().requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rvBackgroundListImage)!!
        // measure(0, 0) is UNSPECIFIED on both axes. The layout then gives the list 1000 by 4000
        // px, so its rows are bound and have view holders.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        assertEquals(8, list.adapter!!.itemCount)
        // The third row is expected to store "fr".
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals("fr", app.preferences.getString("KEY_Selected_Language"))
        val home = start(HomeActivity::class.java)
        // Home picks the remote-config key by the stored language suffix.
        assertEquals(app.remoteConfig["txt_upcoming_notification_fr"].asString(),
            home.findViewById<TextView>(R.id.txtUpcomingNotification)!!.text.toString())
    }

    @Test
    fun languageSheetIsBackAfterTheScreenIsRecreatedAndStillStoresTheChoice() {
        // The controller is kept because recreate() needs it.
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        click(controller.get(), R.id.btnChangeLang)
        controller.recreate() // as on a rotation
        idle()
        // After recreation the sheet is the fragment the fragment manager restored, and it still
        // stores the choice.
        val sheet = controller.get().supportFragmentManager.fragments.first().requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rvBackgroundListImage)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals("fr", app.preferences.getString("KEY_Selected_Language"))
    }

    @Test
    fun unknownLanguageFallsBackToEnglishKeys() {
        // "xx" has no keys of its own, so Home falls back to the "_en" ones.
        app.preferences.setString("KEY_Selected_Language", "xx")
        app.preferences.setInt("Version", 45)
        val home = start(HomeActivity::class.java)
        assertEquals(app.remoteConfig["txt_upcoming_notification_en"].asString(),
            home.findViewById<TextView>(R.id.txtUpcomingNotification)!!.text.toString())
    }
}
