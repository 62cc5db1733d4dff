/*
 * Shows the items of one category: it parses the item list JSON from remote config, keeps the
 * entries whose categoryID equals the catId argument, and gives them to the adapter on the root
 * view. The lazy adapter wraps itemList itself, so refilling that list and notifying the adapter
 * is enough to refresh the view.
 */
package com.taldetec.activity.kidsDesk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import com.taldetec.KEY_KIDS_IMAGE_LIST
import com.taldetec.adapter.KidsDesk.KDSketchItemAdapter
import com.taldetec.databinding.FragmentCategoryItemBinding
import com.taldetec.model.CategoryItemModel
import com.taldetec.model.CategoryItemModelItem

class CategoryItemFragment : Fragment() {

    lateinit var binding: FragmentCategoryItemBinding
    private val mActivity: FragmentActivity by lazy { requireActivity() }
    private val itemList = ArrayList<CategoryItemModelItem>()
    val adapter by lazy {
        KDSketchItemAdapter(mActivity,itemList)
    }
    private val catId by lazy {
        // Read once, on first use; if the argument is missing, casting null to Int throws.
        arguments?.get("catId") as Int
    }

    private fun fetchCategoryResponse() {
        val jsonResp = (mActivity.application as TaldeTec)
            .remoteConfig[KEY_KIDS_IMAGE_LIST].asString()
        val resp = Gson().fromJson(jsonResp, CategoryItemModel::class.java)
        // Clearing first keeps a rebuilt view from holding duplicate items.
        if(itemList.isNotEmpty())(itemList.clear())

        for (d in resp) {
            // With catId 2, an entry with categoryID 3 is skipped and one with categoryID 2 is
            // kept.
            if (d.categoryID!=catId)continue

            itemList.add(d)
        }
        adapter.notifyDataSetChanged()
        binding.root.adapter=adapter

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentCategoryItemBinding.inflate(inflater, container, false)
        // binding is assigned above because fetchCategoryResponse sets the adapter on
        // binding.root.
        fetchCategoryResponse()
        return binding.root
    }


}
