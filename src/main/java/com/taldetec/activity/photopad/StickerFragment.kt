/*
 * Shows the stickers of one category, named by the catName argument, in a RecyclerView. It lists
 * the entries of that category's asset folder once, keeps each as catName/fileName and passes that
 * list to StickerAdapter.
 */
package com.taldetec.activity.photopad

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.myapplication.adapter.StickerAdapter
import com.taldetec.databinding.FragmentStickerBinding

import java.io.File

@SuppressLint("Recycle")
class StickerFragment: Fragment() {

    lateinit var binding: FragmentStickerBinding

    private val rootPath by lazy {
        "stickers/" + arguments?.getString("catName")
    }

    // Sticker paths relative to the "stickers" asset folder
    private val pathList by lazy {
        val list = arrayListOf<String>()
        // If assets.list returns null, the loop never runs and the adapter gets an empty list.
        requireActivity().assets.list(rootPath)?.forEach { obj: String? ->
            if (!File(rootPath + "/" + obj.toString()).isDirectory) {
                list.add("${arguments?.getString("catName")}/$obj")
            }
        }
        list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStickerBinding.inflate(inflater, container, false)

        // Reading pathList here runs its lazy body for the first time, so arguments and the host
        // activity must already be attached by onCreateView.
        binding.rvSticker.adapter = StickerAdapter(requireActivity(), pathList)

        return binding.root
    }

}
