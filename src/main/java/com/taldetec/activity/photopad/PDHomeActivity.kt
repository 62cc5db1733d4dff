/*
 * Shows the user's past drawings in a grid, with camera, gallery and stock entry points that start
 * a new drawing. fetchList reads pdPastDrawingModelBox on ioScope. When the stored list version is
 * not 45, it first rebuilds the box from photoDeskDirectory. It then switches to the main thread,
 * refills the shared allFilesFromStorage list in place, and calls loadPrevDrawingImageList to sort
 * the list and switch between the grid and the empty state. A local broadcast for deleting all
 * drawings forces the empty state, and every resume except a skipped first one refetches the list.
 */
package com.taldetec.activity.photopad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.elvanex.ekaemin.plusplusbortzi.drawing.TaldeTec
import com.elvanex.ekaemin.plusplusbortzi.drawing.R
import com.taldetec.KEY_PREF_VERSION_PD
import com.taldetec.activity.BaseActivity
import com.taldetec.adapter.photopad.PDPastDrawingsAdapter
import com.taldetec.databinding.ActivityPdhomeBinding
import com.taldetec.listener.ImageSelectListener
import com.taldetec.listener.SelectPermissionListener
import com.taldetec.model.PDPastDrawingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import up.asdf.qwer.HomeActivityClickListener2

class PDHomeActivity : BaseActivity(), SelectPermissionListener, ImageSelectListener {

    /**
     * Set from the launch extra in onCreate. When true, the first onResume skips its refetch, and
     * onResume then turns the flag off so later resumes refetch.
     */
    private var IS_LAUNCH_FIRST_TIME: Boolean = false
    val binding : ActivityPdhomeBinding by lazy {
        ActivityPdhomeBinding.inflate(layoutInflater)
    }
    /**
     * The adapter holds this same instance, so the list is only cleared and refilled in place, on
     * the main thread, and never reassigned.
     */
    private val allFilesFromStorage = ArrayList<PDPastDrawingModel>()
    val adapter by lazy {
        PDPastDrawingsAdapter(activity, allFilesFromStorage)
    }

    private val broadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only the views change here; allFilesFromStorage keeps its items until the next
                // fetchList.
                if (intent?.action.equals("com.elvanex.ekaemin.plusplusbortzi.drawing.allPdDrawingDelete")) {
                    binding.rvPastDrawings.visibility = View.GONE
                    binding.llNoDrawings.visibility = View.VISIBLE
                    binding.arrowAnim.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setImageSelectorListener(this)
        setPermissionListener(this)
        IS_LAUNCH_FIRST_TIME = intent.getBooleanExtra("IS_LAUNCH_FIRST_TIME", false)
        // Without permission the fetch waits for onPermissionAllow, which calls fetchList once
        // access is granted.
        if(checkPermissions("save"))
            fetchList()

        binding.btnHome.setOnClickListener(HomeActivityClickListener2(this, 0))
        binding.txtAppName.text =
            "${resources.getText(R.string.txt_photo)} ${resources.getText(R.string.txt_desk)}"

        binding.btnCamera.setOnClickListener(HomeActivityClickListener2(this, 1))
        binding.btnGallery.setOnClickListener(HomeActivityClickListener2(this, 2))
        binding.btnStock.setOnClickListener(HomeActivityClickListener2(this, 3))

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        LocalBroadcastManager.getInstance(activity.applicationContext)
            .registerReceiver(broadcastReceiver, IntentFilter("com.elvanex.ekaemin.plusplusbortzi.drawing.allPdDrawingDelete"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(activity.applicationContext)
            .unregisterReceiver(broadcastReceiver)
    }

    override fun onImageSelectFromCameraGallery(uri: Uri) {
        openActivity(Intent(activity, PhotoPadActivity::class.java)
            .putExtra("isFromPastDrawing", true)
            .putExtra("imageUrl", uri.toString()), false)
    }

    override fun onPermissionAllow(action: String) {
        fetchList()
    }

    /**
     * On denial the list stays unloaded and the views keep their layout defaults.
     */
    override fun onPermissionDenied(action: String) {}

    private fun fetchList() {
        ioScope.launch {
            // The list is read on the IO scope; it is refilled and onComplete updates the views in
            // one step on the main thread, since view changes must run there.
            fillAllFileList { loadPrevDrawingImageList() }
        }
    }

    private suspend fun fillAllFileList(onComplete : () -> Unit) {

        // Rebuild the stored drawing list from the folder once per list version
        if (preferences.getInt(KEY_PREF_VERSION_PD) != 45) {
            // If the folder is missing, the version is not saved, so the rebuild is tried again on
            // the next fetch.
            if (photoDeskDirectory.exists()) {
                (activity.application as TaldeTec).pdPastDrawingModelBox.removeAll()
                // listFiles returns null on an I/O error, which is treated the same as an empty
                // folder.
                val mediaList = photoDeskDirectory.listFiles()
                if (mediaList != null && mediaList.isNotEmpty()) {
                    for (i in mediaList) {
                        // Subfolders are skipped; only plain files become drawing entries.
                        if (!i.isDirectory)
                            (activity.application as TaldeTec).pdPastDrawingModelBox.put(PDPastDrawingModel(uriOrPath = i.absolutePath))
                    }
                }
                preferences.setInt(KEY_PREF_VERSION_PD, 45)
            }
        }

        // The box is read while still on the IO thread, so the main-thread block below only copies
        // the result.
        val mediaList = (activity.application as TaldeTec).pdPastDrawingModelBox.all
        withContext(Dispatchers.Main) {
            if (allFilesFromStorage.isNotEmpty())
                allFilesFromStorage.clear()

            if (mediaList != null) {
                allFilesFromStorage.addAll(mediaList)
            }
            onComplete()
        }
    }

    internal fun loadPrevDrawingImageList() {
        if (allFilesFromStorage.isNotEmpty()) {
            // Sorts by the path string in reverse order, so "/x/b.png" comes before "/x/a.png".
            allFilesFromStorage.sortByDescending {
                it.uriOrPath
            }
            binding.rvPastDrawings.visibility = View.VISIBLE
            binding.llNoDrawings.visibility = View.GONE
            binding.arrowAnim.visibility = View.GONE
            adapter.notifyDataSetChanged()
            // A new layout manager is built on every load: 3 columns on tablets and 2 on phones.
            val glm =
                if (resources.getBoolean(R.bool.is_tablet)) {
                    GridLayoutManager(activity, 3)
                } else {
                    GridLayoutManager(activity, 2)
                }
            binding.rvPastDrawings.layoutManager = glm
            binding.rvPastDrawings.adapter = adapter
        } else {
            binding.rvPastDrawings.visibility = View.GONE
            binding.llNoDrawings.visibility = View.VISIBLE
            binding.arrowAnim.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (!IS_LAUNCH_FIRST_TIME) {
            // Refetches 200 ms after each resume, so drawings saved or deleted on other screens
            // show up here.
            Handler(Looper.getMainLooper()).postDelayed({ fetchList() }, 200)
        } else {
            // Runs only while the flag is true, so it always sets the flag to false. Example: a
            // launch with the flag set fetches in onCreate, skips the first resume, and refetches
            // on the second.
            IS_LAUNCH_FIRST_TIME = !IS_LAUNCH_FIRST_TIME
        }
    }

    companion object {
        // PhotoPadActionRunnable's default branch.
        @JvmStatic
        fun refreshList(activity: PDHomeActivity) = activity.fetchList()

        @JvmStatic
        fun onHomeClick(activity: PDHomeActivity, view: View) = activity.onBackPressed()

        @JvmStatic
        fun onCameraClick(activity: PDHomeActivity, view: View) {
            // The camera checks the "image" permission, while the gallery below checks "save", the
            // same key that guards the list load in onCreate.
            if (activity.checkPermissions("image"))
                activity.cameraIntent()
        }

        @JvmStatic
        fun onGalleryClick(activity: PDHomeActivity, view: View) {
            if (activity.checkPermissions("save"))
                activity.galleryIntent()
        }

        @JvmStatic
        fun onStockClick(activity: PDHomeActivity, view: View) {
            activity.openActivity(Intent(activity, PhotoPadActivity::class.java), false)
        }
    }
}
