/*
 * Runs the main menu. In onCreate it reads module titles, an upcoming-feature note and new-feature
 * dialog text from remote configuration, then fills the desk cards and wires each desk button to
 * open its screen. Entries are matched by module_name, so unknown names are skipped and desks with
 * no entry keep the layout's text. The coming-soon section stores the colouring and mandala notify
 * choices in preferences: a stored true disables the button and shows a confirmation, and a tap
 * writes true so the choice survives restarts. The back key shows a close-app dialog instead of
 * leaving at once.
 */
package com.taldetec.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import coil.load
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import com.taldetec.KEY_IS_NOTIFY_COLOURING
import com.taldetec.KEY_IS_NOTIFY_MANDALA
import com.taldetec.KEY_PREF_VERSION
import com.taldetec.getRamSize
import com.taldetec.activity.canvas.CreateCanvasActivity
import com.taldetec.activity.doodleDesk.DDHomeActivity
import com.taldetec.activity.kidsDesk.KDHomeActivity
import com.taldetec.activity.photopad.PDHomeActivity
import com.taldetec.databinding.ActivityHomeBinding
import com.taldetec.model.DialogNewFeatureTextModel

class HomeActivity : BaseActivity() {

    private val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * super is not called, so whether the activity closes depends entirely on showResetDialog.
     */
    override fun onBackPressed() {
        showResetDialog(getString(R.string.close_app_title), getString(R.string.close_app_message), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // If this returns null, the loop is skipped and every desk keeps its layout titles.
        val modelList = getHomeScreenDataFromFirebase()

        // If two entries share a module_name, the later one wins, because each entry simply
        // overwrites the text.
        modelList?.forEach {
            when (it.module_name) {
                "sketch_desk" -> {
                    binding.titleSketch.text = it.title
                    binding.subtitleSketch.text = it.sub_title
                }

                "photo_desk" -> {
                    binding.titlePhoto.text = it.title
                    binding.subtitlePhoto.text = it.sub_title
                }

                "kids_desk" -> {
                    binding.titleKids.text = it.title
                    binding.subtitleKids.text = it.sub_title
                }

                "doodle_desk" -> {
                    binding.titleDoodle.text = it.title
                    binding.subtitleDoodle.text = it.sub_title
                }
            }
        }

        binding.txtUpcomingNotification.text = getUpcomingNotificationTextFromFirebase()

        binding.btnSettings.setOnClickListener {
            // The transition override must follow the start call so it applies to this transition.
            openActivity(SettingsActivity::class.java, false)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.btnKidsDesk.setOnClickListener {
            // The kids, doodle and photo desk screens receive IS_LAUNCH_FIRST_TIME set to true on
            // every tap from here. The sketch desk button opens CreateCanvasActivity with no
            // extras.
            openActivity(
                Intent(getActivity(), KDHomeActivity::class.java).putExtra("IS_LAUNCH_FIRST_TIME", true), false
            )
        }

        binding.btnDoodleDesk.setOnClickListener {
            openActivity(
                Intent(getActivity(), DDHomeActivity::class.java).putExtra("IS_LAUNCH_FIRST_TIME", true), false
            )
        }

        binding.btnSketchDesk.setOnClickListener {
            openActivity(CreateCanvasActivity::class.java, false)
        }

        binding.btnPhotoDesk.setOnClickListener {
            openActivity(
                Intent(getActivity(), PDHomeActivity::class.java).putExtra("IS_LAUNCH_FIRST_TIME", true), false
            )
        }

        // Coil loads the raw new_tag resource into each tag view in the background and sets it
        // when ready.
        binding.tagKdNew
            .load(R.raw.new_tag)
        binding.tagDdNew
            .load(R.raw.new_tag)
        binding.tagPdNew
            .load(R.raw.new_tag)

        // The cast requires the app's application class to be TaldeTec. fromJson can return null,
        // hence the check below, and malformed JSON makes it throw, which is not caught here.
        val json = (getActivity().application as TaldeTec).remoteConfig[keyDialogNewFeatureIntro].asString()
        val model = Gson().fromJson(json, DialogNewFeatureTextModel::class.java)
        // This method never writes KEY_PREF_VERSION, so the dialog shows on every create while the
        // stored value is anything other than 45.
        if (model != null && getPreferences().getInt(KEY_PREF_VERSION) != 45) {
            showNewFeatureDialog(model)
        }

        handleComingSoon()

        getRamSize(this)
    }

    /**
     * This runs after setContentView, so all binding views already exist.
     */
    private fun handleComingSoon() {
        // The stored choice is restored on each create, so the button stays disabled after a
        // restart.
        if (getPreferences().getBoolean(KEY_IS_NOTIFY_COLOURING)) {
            binding.btnNotifyColouring.isEnabled = false
            binding.txtNotifyColouring.text = getString(R.string.txt_you_will_be_notified)
            binding.ivNotifyColouring.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.iv_mark))
        }

        if (getPreferences().getBoolean(KEY_IS_NOTIFY_MANDALA)) {
            binding.btnNotifyMandala.isEnabled = false
            binding.txtNotifyMandala.text = getString(R.string.txt_you_will_be_notified)
            binding.ivNotifyMandala.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.iv_mark))
        }

        // The preference is saved before the UI changes. The same three UI steps also appear in
        // the restore branch above, so any change to the disabled look must be made in both
        // places.
        binding.btnNotifyColouring.setOnClickListener {
            getPreferences().setBoolean(KEY_IS_NOTIFY_COLOURING, true)
            binding.btnNotifyColouring.isEnabled = false
            binding.txtNotifyColouring.text = getString(R.string.txt_you_will_be_notified)
            binding.ivNotifyColouring.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.iv_mark))
        }

        binding.btnNotifyMandala.setOnClickListener {
            getPreferences().setBoolean(KEY_IS_NOTIFY_MANDALA, true)
            binding.btnNotifyMandala.isEnabled = false
            binding.txtNotifyMandala.text = getString(R.string.txt_you_will_be_notified)
            binding.ivNotifyMandala.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.iv_mark))
        }
    }
}
