/*
 * Lists the kids-desk drawings kept in the application's kdPastDrawingModelBox as a grid, or shows
 * an empty-state image when there are none. fetchList reads the box on ioScope, then switches to
 * uiScope to refill allFilesFromStorage and runs loadPrevDrawingImageList to sort and bind it.
 * Before that read, the box is rebuilt once from the files in kidsPadDirectory when the stored
 * version marker is not 45. Fetches start from onPermissionAllow, from the runnable posted in
 * onCreate and from the delayed one posted in onResume. A local broadcast, registered in onCreate
 * and removed in onDestroy, only switches the screen to its empty state.
 */
package com.taldetec.activity.kidsDesk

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
import com.taldetec.KEY_PREF_VERSION_KD
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.KidsDesk.KDPastDrawingsAdapter
import com.taldetec.databinding.ActivityKdhomeBinding
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.model.KDPastDrawingModel

import java.io.File

import kotlinx.coroutines.launch

import up.asdf.qwer.HomeActivityClickListener
import up.asdf.qwer.KDHomeRunnable

class KDHomeActivity : BaseActivity(), SelectPermissionListener {

    val binding: ActivityKdhomeBinding by lazy { ActivityKdhomeBinding.inflate(layoutInflater) }

    /**
     * Passed to the adapter once and never reassigned; every fetch clears and refills this same
     * list before the adapter is notified.
     */
    private val allFilesFromStorage = ArrayList<KDPastDrawingModel>()
    val adapter by lazy { KDPastDrawingsAdapter(activity, allFilesFromStorage) }
    /**
     * Read from the launch intent; true makes the first onResume skip its delayed refetch and flip
     * the flag to false.
     */
    private var IS_LAUNCH_FIRST_TIME = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The listener is set again in every onResume as well.
        setPermissionListener(this)
        IS_LAUNCH_FIRST_TIME = intent.getBooleanExtra("IS_LAUNCH_FIRST_TIME", false)
        // When permission is not yet granted, onPermissionAllow triggers the fetch instead.
        Handler(Looper.getMainLooper()).post(KDHomeRunnable(this, 1))

        binding.btnHome.setOnClickListener(HomeActivityClickListener(this, 0))
        binding.btnCreateNew.setOnClickListener(HomeActivityClickListener(this, 1))
        binding.btnCreateNewNoDrawing.setOnClickListener(HomeActivityClickListener(this, 2))

        // Registered with the application context and the lazily created receiver; onDestroy
        // unregisters that same instance.
        LocalBroadcastManager.getInstance(activity.applicationContext).registerReceiver(
            broadcastReceiver,
            IntentFilter("com.elvanex.ekaemin.plusplusbortzi.drawing.allKdDrawingDelete")
        )
    }

    /**
     * Lazy, so registration and unregistration both see one and the same receiver object.
     */
    private val broadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The adapter sends this when its last drawing is deleted: only the empty state
                // is shown, the list is not refetched.
                if (intent?.action == "com.elvanex.ekaemin.plusplusbortzi.drawing.allKdDrawingDelete") {
                    binding.rvPastDrawings.visibility = View.GONE
                    binding.ivNoDrawings.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun handleHomeClick(activity: KDHomeActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun openCanvasFromCreateButton(activity: KDHomeActivity, view: View) {
            activity.openActivity(Intent(activity.activity, CreateKDCanvasActivity::class.java), false)
        }

        @JvmStatic
        fun openCanvasFromNoDrawingButton(activity: KDHomeActivity, view: View) {
            activity.openActivity(Intent(activity.activity, CreateKDCanvasActivity::class.java), false)
        }

        @JvmStatic
        fun fetchListIfPermitted(activity: KDHomeActivity) {
            // Fetches only when checkPermissions("save") returns true; otherwise nothing is
            // fetched here.
            if (activity.checkPermissions("save")) activity.fetchList()
        }

        @JvmStatic
        fun fetchListOnResume(activity: KDHomeActivity) {
            // Refetches without any permission check.
            activity.fetchList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(activity.applicationContext).unregisterReceiver(broadcastReceiver)
    }

    private fun fetchList() {
        ioScope.launch {
            // The list is filled on the IO scope, and the views are updated back on the UI scope.
            fillAllFileList { loadPrevDrawingImageList() }
        }
    }

    /**
     * Runs on the IO scope; function is called on the UI scope only after the list has been
     * refilled, so it sees the new contents.
     */
    private suspend fun fillAllFileList(function: () -> Unit) {
        // one-time rebuild of the stored drawing list from the files in the kids desk directory
        if (preferences.getInt(KEY_PREF_VERSION_KD) != 45 && kidsPadDirectory.exists()) {
            (activity.application as TaldeTec).kdPastDrawingModelBox.removeAll()
            // Only non-directory entries become models, each holding its absolute path; when
            // listFiles returns null the box stays emptied, yet the marker below is still set.
            kidsPadDirectory.listFiles()?.forEach { file ->
                if (!file.isDirectory) {
                    (activity.application as TaldeTec).kdPastDrawingModelBox.put(
                        KDPastDrawingModel(uriOrPath = file.absolutePath)
                    )
                }
            }
            // Once set, later fetches go straight to reading the box.
            preferences.setInt(KEY_PREF_VERSION_KD, 45)
        }
        // Read on the IO side, before the switch to the UI scope.
        val pastDrawingList = (activity.application as TaldeTec).kdPastDrawingModelBox.all

        //resetting previous list
        uiScope.launch {
            if (allFilesFromStorage.isNotEmpty()) allFilesFromStorage.clear()
            // A null or empty result leaves the list empty, so loadPrevDrawingImageList then shows
            // the empty state.
            if (!pastDrawingList.isNullOrEmpty()) allFilesFromStorage.addAll(pastDrawingList)
            function.invoke()
        }
    }

    // viewing previously saved drawings adding into list
    @SuppressLint("NotifyDataSetChanged")
    internal fun loadPrevDrawingImageList() {
        // The branch follows the refilled list: any entry shows the grid, none shows ivNoDrawings.
        if (allFilesFromStorage.isNotEmpty()) {
            // Timestamp-named files sort newest first.
            allFilesFromStorage.sortByDescending { File(it.uriOrPath).name }
            binding.rvPastDrawings.visibility = View.VISIBLE
            binding.ivNoDrawings.visibility = View.GONE
            adapter.notifyDataSetChanged()
            // Layout manager and adapter are set again on every load: three columns where
            // R.bool.is_tablet is true, two otherwise.
            binding.rvPastDrawings.layoutManager =
                if (resources.getBoolean(R.bool.is_tablet)) GridLayoutManager(activity, 3)
                else GridLayoutManager(activity, 2)
            binding.rvPastDrawings.adapter = adapter
        } else {
            binding.rvPastDrawings.visibility = View.GONE
            binding.ivNoDrawings.visibility = View.VISIBLE
        }
    }

    override fun onPermissionAllow(from: String) {
        fetchList()
    }

    /**
     * On denial nothing changes; the list and the views keep their current state.
     */
    override fun onPermissionDenied(from: String) {
    }

    override fun onResume() {
        super.onResume()
        setPermissionListener(this)
        // The first resume after a launch skips the refetch, as onCreate has just fetched; later
        // resumes refetch so drawings saved in the canvas show up on return.
        if (!IS_LAUNCH_FIRST_TIME) Handler(Looper.getMainLooper()).postDelayed(KDHomeRunnable(this, 0), 200)
        else IS_LAUNCH_FIRST_TIME = !IS_LAUNCH_FIRST_TIME
    }
}
