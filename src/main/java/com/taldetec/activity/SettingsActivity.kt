/*
 * Builds the settings screen: it inflates a view binding, attaches a SettingsClickListener to each
 * button, each one built with this activity and an integer code, and closes with a slide animation
 * on back. The companion holds static entry points. Each takes the activity and a clicked View and
 * passes the request on to helpers the activity inherits: opening another screen, a browser page,
 * the store page, a share action or the language sheet.
 */
package com.taldetec.activity

import android.os.Bundle
import android.view.View
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.databinding.ActivitySettingsBinding
import up.asdf.qwer.SettingsClickListener

class SettingsActivity : BaseActivity() {
    /**
     * Inflated on first access. setContentView in onCreate is that first access, so every view the
     * listeners are attached to already exists.
     */
    private val binding: ActivitySettingsBinding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Finishes without calling super, so closing always goes through finish plus the custom
     * transition instead of the default back handling.
     */
    override fun onBackPressed() {
        finish()
        // Called right after finish so the slide pair replaces the default exit animation for this
        // screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each listener is a separate instance that receives only the activity and a code, so the
        // code is what tells one button's action apart from another's.
        binding.btnClose.setOnClickListener(SettingsClickListener(this, 0))
        binding.btnAboutApp.setOnClickListener(SettingsClickListener(this, 3))
        binding.btnWhatsNew.setOnClickListener(SettingsClickListener(this, 4))
        binding.btnFollowUs.setOnClickListener(SettingsClickListener(this, 5))
        binding.btnHelpSupport.setOnClickListener(SettingsClickListener(this, 6))
        binding.btnContact.setOnClickListener(SettingsClickListener(this, 7))
        binding.btnPrivacy.setOnClickListener(SettingsClickListener(this, 8))
        binding.btnTerms.setOnClickListener(SettingsClickListener(this, 9))
        binding.btnFollowUs.setOnClickListener(SettingsClickListener(this, 10))
        binding.btnShareApp.setOnClickListener(SettingsClickListener(this, 11))
        binding.btnRateUs.setOnClickListener(SettingsClickListener(this, 1))
        binding.btnChangeLang.setOnClickListener(SettingsClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun goBack(activity: SettingsActivity, view: View) {
            // Goes through onBackPressed so the same slide transition applies here too.
            activity.onBackPressed()
        }

        @JvmStatic
        fun openAboutUs(activity: SettingsActivity, view: View) {
            activity.openActivity(AboutUsActivity::class.java, false)
        }

        @JvmStatic
        fun openWhatsNew(activity: SettingsActivity, view: View) {
            activity.openActivity(WhatsNewActivity::class.java, false)
        }

        @JvmStatic
        fun openInstagramPage(activity: SettingsActivity, view: View) {
            activity.openBrowserIntent("https://www.instagram.com/example.account/")
        }

        @JvmStatic
        fun openSupportPage(activity: SettingsActivity, view: View) {
            activity.openBrowserIntent("https://site.example/support_widget.html")
        }

        @JvmStatic
        fun openSupportWidget(activity: SettingsActivity, view: View) {
            activity.openBrowserIntent("https://site.example/support_widget.html")
        }

        @JvmStatic
        fun openPrivacyPolicy(activity: SettingsActivity, view: View) {
            activity.openBrowserIntent("https://site.example/privacy-policy.html")
        }

        @JvmStatic
        fun openTermsOfUse(activity: SettingsActivity, view: View) {
            activity.openBrowserIntent("https://site.example/terms-of-use.html")
        }

        @JvmStatic
        fun openInstagram(activity: SettingsActivity, view: View) {
            activity.openBrowserIntent("https://www.instagram.com/example.account/")
        }

        @JvmStatic
        fun shareApp(activity: SettingsActivity, view: View) {
            activity.shareCacheDirBitmap()
        }

        @JvmStatic
        fun rateUs(activity: SettingsActivity, view: View) {
            activity.openPlayStore()
        }

        @JvmStatic
        fun showLanguageSheet(activity: SettingsActivity, view: View) {
            activity.showLanguageBottomSheet()
        }
    }
}
