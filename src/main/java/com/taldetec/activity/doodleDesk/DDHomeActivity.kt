/*
 * Shows a grid of past doodle drawings and switches to an empty state when a delete-all broadcast
 * arrives. fetchList reads the stored entries on ioScope, first rebuilding them from the files in
 * doodleDeskDirectory when the int stored under KEY_PREF_VERSION_DD is not 45. It then refills
 * allFilesFromStorage on uiScope and calls loadPrevDrawingImageList to sort, show and bind them.
 * The list is cleared and refilled in place rather than replaced.
 */
package com.taldetec.activity.doodleDesk

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.taldetec.KEY_PREF_VERSION_DD
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.doodleDesk.DDPastDrawingsAdapter
import com.taldetec.databinding.ActivityDdhomeBinding
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.model.DDPastDrawingModel

import java.io.File

import kotlinx.coroutines.launch

import up.asdf.qwer.DDHomeClickListener
import up.asdf.qwer.LazyInitRunnable

class DDHomeActivity : BaseActivity(), SelectPermissionListener {

    val binding: ActivityDdhomeBinding by lazy { ActivityDdhomeBinding.inflate(layoutInflater) }

    private val allFilesFromStorage = ArrayList<DDPastDrawingModel>()
    val adapter by lazy { DDPastDrawingsAdapter(activity, allFilesFromStorage) }
    /**
     * Set from the launching intent. When true, the first onResume only flips it to false instead
     * of posting LazyInitRunnable.
     */
    private var IS_LAUNCH_FIRST_TIME = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        IS_LAUNCH_FIRST_TIME = intent.getBooleanExtra("IS_LAUNCH_FIRST_TIME", false)
        // Without permission nothing loads here. onPermissionAllow also calls fetchList.
        if (checkPermissions("save")) {
            fetchList()
        }
        binding.btnHome.setOnClickListener(DDHomeClickListener(this, 1))
        binding.btnNewDoodle.setOnClickListener(DDHomeClickListener(this, 0))
        binding.txtAppName.text = "${resources.getText(com.elvanex.ekaemin.plusplusbortzi.drawing.R.string.txt_doodle)} ${resources.getText(com.elvanex.ekaemin.plusplusbortzi.drawing.R.string.txt_desk)}"


        val broadcastManager: LocalBroadcastManager =
            LocalBroadcastManager.getInstance(activity.applicationContext)
        broadcastManager.registerReceiver(
            broadcastReceiver,
            IntentFilter("com.elvanex.ekaemin.plusplusbortzi.drawing.allDdDrawingDelete")
        )
    }

    /**
     * Lazy, so onCreate and onDestroy use the same instance and unregisterReceiver matches the
     * registration. On the delete-all action it only switches to the empty-state views;
     * allFilesFromStorage and the adapter keep their contents.
     */
    private val broadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "com.elvanex.ekaemin.plusplusbortzi.drawing.allDdDrawingDelete") {
                    binding.rvPastDrawings.visibility = View.GONE
                    binding.llNoDrawings.visibility = View.VISIBLE
                    binding.arrowAnim.visibility = View.VISIBLE
                }
            }

        }
    }

    companion object {

        @JvmStatic
        fun onNewDoodleClick(activity: DDHomeActivity, view: View) {
            activity.openActivity(Intent(activity.activity, DoodleDeskActivity::class.java), false)
        }

        @JvmStatic
        fun onHomeClick(activity: DDHomeActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun refreshList(activity: DDHomeActivity) {
            activity.fetchList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val broadcastManager: LocalBroadcastManager =
            LocalBroadcastManager.getInstance(activity.applicationContext)
        broadcastManager.unregisterReceiver(broadcastReceiver)
    }

    // list initialization
    private fun fetchList() {
        ioScope.launch {
            fillAllFileList { loadPrevDrawingImageList() }
        }
    }


    /**
     * The storage work runs on the caller's coroutine, and UI changes happen only in the uiScope
     * block. The callback runs after the list is refilled.
     */
    private suspend fun fillAllFileList(function: () -> Unit) {
        // one-time rebuild of the stored drawing list from the files in the doodle desk directory
        if (preferences.getInt(KEY_PREF_VERSION_DD) != 45 && doodleDeskDirectory.exists()) {
            (activity.application as TaldeTec).ddPastDrawingModelBox.removeAll()
            // If listFiles returns null, no entries are added, but the key is still set to 45, so
            // the rebuild is not tried again.
            doodleDeskDirectory.listFiles()?.let { files ->
                if (files.isNotEmpty()) {
                    // Directories are skipped. Each regular file becomes one entry holding only
                    // its absolute path.
                    files.forEach { file ->
                        if (!file.isDirectory) {
                            (activity.application as TaldeTec).ddPastDrawingModelBox.put(
                                DDPastDrawingModel(
                                    uriOrPath = file.absolutePath
                                )
                            )
                        }
                    }
                }
            }
            preferences.setInt(KEY_PREF_VERSION_DD, 45)
        }
        // This read happens on the caller's coroutine, whether or not a rebuild took place.
        val pastDrawingList = (activity.application as TaldeTec).ddPastDrawingModelBox.all

        //resetting previous list
        uiScope.launch {
            if (!allFilesFromStorage.isNullOrEmpty()) allFilesFromStorage.clear()
            if (!pastDrawingList.isNullOrEmpty()) {
                pastDrawingList.run { allFilesFromStorage.addAll(this) }
            }
            function.invoke()
        }
    }

    // viewing previously saved drawings adding into list
    @SuppressLint("NotifyDataSetChanged")
    internal fun loadPrevDrawingImageList() {

        if (!allFilesFromStorage.isNullOrEmpty()) {
            // Sorts by file name in descending order, so for a.png and b.png, b.png comes first.
            // Every entry needs a non-null uriOrPath here, or the sort throws.
            if (allFilesFromStorage.size > 1) allFilesFromStorage.sortByDescending {
                File(it.uriOrPath!!).name
            }
            binding.rvPastDrawings.visibility = View.VISIBLE
            binding.llNoDrawings.visibility = View.GONE
            binding.arrowAnim.visibility = View.GONE
            adapter.notifyDataSetChanged()
            val gridLayoutManager: GridLayoutManager =
                if (resources.getBoolean(R.bool.is_tablet))
                    GridLayoutManager(activity, 3) else GridLayoutManager(activity, 2)
            binding.rvPastDrawings.layoutManager = gridLayoutManager
            binding.rvPastDrawings.adapter = adapter

        } else {
            // An empty list hides the grid and shows the no-drawings views, the same as the
            // broadcast receiver does.
            binding.rvPastDrawings.visibility = View.GONE
            binding.llNoDrawings.visibility = View.VISIBLE
            binding.arrowAnim.visibility = View.VISIBLE
        }
    }

    override fun onPermissionAllow(from: String) {
        fetchList()
    }

    override fun onPermissionDenied(from: String) {
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as the permission listener again on each resume.
        setPermissionListener(this)
        // After the first resume, and on every resume when the extra was false,
        // LazyInitRunnable(this, 10) is posted to the main looper with a 200 ms delay.
        if (!IS_LAUNCH_FIRST_TIME) Handler(Looper.getMainLooper()).postDelayed(
            LazyInitRunnable(
                this,
                10
            ), 200
        ) else IS_LAUNCH_FIRST_TIME = !IS_LAUNCH_FIRST_TIME
    }
}
