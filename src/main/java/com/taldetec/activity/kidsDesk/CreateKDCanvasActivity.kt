/*
 * Builds a tabbed pager of categories: it parses the category list JSON from remote config,
 * creates one title and one CategoryItemFragment for each named category, and links tabs to pages
 * with TabLayoutMediator. titleList and fragmentList are filled in step, so index i gives both a
 * tab's title and its page. The adapter passes each page its index as catId, and that fragment
 * uses it to filter its items. The close button sets result code 1000 before going back.
 */
package com.taldetec.activity.kidsDesk

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import com.taldetec.activity.BaseActivity
import com.taldetec.databinding.ActivityCreateKdcanvasBinding
import com.taldetec.getToPx
import com.taldetec.model.CategoryModel

class CreateKDCanvasActivity : BaseActivity(true, true, true) {

    val binding by lazy {
        ActivityCreateKdcanvasBinding.inflate(layoutInflater)
    }
    val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()
    val adapter by lazy {
        KDSketchCategoryAdapter(supportFragmentManager, lifecycle, fragmentList)
    }

    private fun fetchCategoryResponse() {
        val jsonResp =
            (activity.application as TaldeTec).remoteConfig[getKeyKidsCategoryList()].asString()
        val resp = Gson().fromJson(jsonResp, CategoryModel::class.java)

        for (d in resp) {
            val categoryName=d.categoryName
            // Categories without a name add no page, so positions count only the named categories.
            if (categoryName != null) {
                titleList.add(categoryName)
                fragmentList.add(CategoryItemFragment())
            }
        }

        // The adapter must be set before attach, which throws on a ViewPager2 that has no adapter.
        binding.viewpager.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager
        ) { tab, i -> setTabTitle(this, tab, i) }.attach()
        binding.viewpager.offscreenPageLimit = 1
        // Runs after attach because the tabs exist only from then on. Child 0 of the TabLayout
        // holds the tab views, and each one gets 10 px side margins, a height of 30 passed through
        // getToPx, and centred gravity.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i))
            val p = (tab.layoutParams as ViewGroup.MarginLayoutParams)
            p.setMargins(10, 0, 10, 0)
            tab.layoutParams.height = 30.getToPx().toInt()
            (tab.layoutParams as LinearLayout.LayoutParams).gravity=Gravity.CENTER
            tab.requestLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { onCloseClicked(this, it) }

        fetchCategoryResponse()
    }

    class KDSketchCategoryAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
        private val mFragment: ArrayList<Fragment>
    ) : FragmentStateAdapter(manager, lifecycle) {
        /**
         * Returns the prebuilt fragment and sets its index as catId, so the third page gets catId
         * 2.
         */
        override fun createFragment(position: Int): Fragment {

            return mFragment[position].apply {
                arguments = bundleOf(
                    "catId" to position,
                )
            }
        }

        override fun getItemCount() = mFragment.size
    }

    companion object {
        @JvmStatic
        fun setTabTitle(activity: CreateKDCanvasActivity, tab: TabLayout.Tab, i: Int) {
            tab.text = activity.titleList[i]
        }

        @JvmStatic
        fun onCloseClicked(activity: CreateKDCanvasActivity, view: View) {
            activity.setResult(1000)
            activity.onBackPressed()
        }
    }
}
