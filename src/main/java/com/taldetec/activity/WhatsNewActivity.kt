/*
 * Shows release notes for the selected language. The text comes from a remote-config value chosen
 * by language, is parsed with Gson into a WhatsNewModel and is paged through a ViewPager2 with an
 * indicator. Next advances one page at a time, and its label changes on the last page. On the last
 * page Next, like Close, opens HomeActivity when the screen was started with isFromSplash, and
 * otherwise goes back.
 */
package com.taldetec.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.example.myapplication.adapter.WhatsNewViewPagerAdapter
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import com.taldetec.KEY_Selected_Language
import com.taldetec.databinding.ActivityWhatsNewBinding
import com.taldetec.key_whats_new_ar
import com.taldetec.key_whats_new_de
import com.taldetec.key_whats_new_en
import com.taldetec.key_whats_new_es
import com.taldetec.key_whats_new_fr
import com.taldetec.key_whats_new_hi
import com.taldetec.key_whats_new_pt
import com.taldetec.key_whats_new_ru
import com.taldetec.model.WhatsNewModel
import up.asdf.qwer.WhatsNewClickRouter

class WhatsNewActivity : BaseActivity() {
    val binding: ActivityWhatsNewBinding by lazy {
        ActivityWhatsNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        fillModelAndLoadData()

        binding.btnClose.setOnClickListener(WhatsNewClickRouter(this, 0))

        // Produces the label 1.8.5 (45); the 45 matches the version number SplashActivity compares
        // against before sending users here.
        binding.versionName.text = String.format("%s (%s)", "1.8.5", 45)
    }

    private fun fillModelAndLoadData() {
        // A null or unlisted language code falls to the else branch and gets the English key; for
        // example, fr picks key_whats_new_fr.
        val language = preferences.getString(KEY_Selected_Language)
        val whatsNewKey = when (language){
            "ar" -> key_whats_new_ar
            "de" -> key_whats_new_de
            "fr" -> key_whats_new_fr
            "es" -> key_whats_new_es
            "hi" -> key_whats_new_hi
            "pt" -> key_whats_new_pt
            "ru" -> key_whats_new_ru
            else -> key_whats_new_en
        }
        // Remote value is expected to be WhatsNewModel JSON. An empty value gives an empty model,
        // so no page shows and next closes the screen. An invalid value throws.
        val remoteValue = (activity.application as TaldeTec).remoteConfig[whatsNewKey].asString()
        val model = Gson().fromJson(remoteValue, WhatsNewModel::class.java) ?: WhatsNewModel()

        binding.title.text = model.headerSubTitle

        val adapter = WhatsNewViewPagerAdapter(activity, model.items)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The last page is the indicator's pageSize - 1. With 3 pages, positions 0 and 1
                // show next, and position 2 shows txt_get_started when launched from the splash or
                // txt_done otherwise.
                binding.btnNext.text = getString(
                    if (position == binding.indicatorView.pageSize - 1) {
                        if (intent.getBooleanExtra("isFromSplash", false)) {
                            R.string.txt_get_started
                        } else {
                            R.string.txt_done
                        }
                    } else {
                        R.string.next
                    }
                )
            }
        })
        // Links the indicator to the pager. Both the page callback and onNextClick read the page
        // count from the indicator, not the adapter.
        binding.indicatorView.setupWithViewPager(binding.viewPager)
        binding.btnNext.setOnClickListener(WhatsNewClickRouter(this, 1))
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: WhatsNewActivity, view: View) {
            // Forwards isFromSplash=true to HomeActivity so that screen also sees it came from the
            // splash; without the flag this screen just goes back.
            if (activity.intent.getBooleanExtra("isFromSplash", false)){
                activity.openActivity(
                    Intent(activity, HomeActivity::class.java).putExtra(
                        "isFromSplash",
                        true
                    ), true
                )
            } else {
                activity.onBackPressed()
            }
        }

        @JvmStatic
        fun onNextClick(activity: WhatsNewActivity, view: View) {
            // With 3 pages, current item 1 gives 2 < 3 and advances to page 2. On page 2 the test
            // 3 < 3 fails, so the screen leaves instead.
            if (activity.binding.viewPager.currentItem + 1 < activity.binding.indicatorView.pageSize) {
                // Setting currentItem scrolls smoothly to the next page and fires onPageSelected,
                // which updates the button label.
                activity.binding.viewPager.currentItem++
            } else {
                if (activity.intent.getBooleanExtra("isFromSplash", false)){
                    activity.openActivity(Intent(activity,
                        HomeActivity::class.java).putExtra("isFromSplash", true), true)
                } else {
                    activity.onBackPressed()
                }
            }
        }
    }
}
