/*
 * Lists languages as checkable rows, with the checked row taken from the saved
 * KEY_Selected_Language preference. A tap marks the clicked model, clears all others in
 * updateList, rebinds every row and notifies LanguageChangeListener.
 */
package com.taldetec.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldetec.KEY_Selected_Language
import com.taldetec.activity.BaseActivity
import com.taldetec.databinding.ItemLanguageBinding
import com.taldetec.model.LanguageModel

class LanguageAdapter(
    private val activity: Activity,
    private val list: ArrayList<LanguageModel>,
    private val listener: LanguageChangeListener
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every bind recomputes isSelected from the stored preference, overriding flags set by
        // updateList. The checkmark after a rebind therefore follows the saved language code, not
        // the last tap. The cast requires the activity to be a BaseActivity.
        list[position].isSelected  = (activity as BaseActivity).preferences.getString(KEY_Selected_Language) == list[position].langCode
        holder.itemLanguageBinding.txtLang.text = list[position].title
        holder.itemLanguageBinding.txtLang.isChecked = list[position].isSelected
        holder.itemLanguageBinding.txtLang.setOnClickListener { onLanguageClick(list[position], this, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    fun updateList(selectedItem: LanguageModel) {
        for (item in list) {
            // An item stays selected only if it equals selectedItem and selectedItem is flagged.
            // After onLanguageClick this keeps just the tapped model.
            item.isSelected = item == selectedItem && selectedItem.isSelected
        }
        notifyItemRangeChanged(0, list.size)
        listener.onLanguageChange(selectedItem)
    }


    interface LanguageChangeListener {
        fun onLanguageChange(selectedItem: LanguageModel)
    }

    inner class ViewHolder(val itemLanguageBinding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(itemLanguageBinding.root)

    companion object {
        @JvmStatic
        fun onLanguageClick(model: LanguageModel, adapter: LanguageAdapter, view: View) {
            // The flag is set before updateList because updateList keeps an item selected only if
            // selectedItem.isSelected is already true.
            model.isSelected = true
            adapter.updateList(model)
        }
    }
}
