/*
 * Keeps the record and stop buttons in step with the screen recorder, so that only one of them is
 * visible at a time. When recording finishes, the file is handed to the media scanner so it shows
 * up in media listings. On an error, the reason is shown as a toast and the record button comes
 * back.
 */
package com.taldetec.activity.doodleDesk

import android.media.MediaScannerConnection
import android.view.View
import com.hbisoft.hbrecorder.HBRecorderListener

class RecorderListener(
    private val activity: DoodleDeskActivity
) : HBRecorderListener {

    override fun HBRecorderOnStart() {
        activity.binding.btnRecording.visibility = View.GONE
        activity.binding.btnStopRecording.visibility = View.VISIBLE
    }

    override fun HBRecorderOnComplete() {
        activity.binding.btnRecording.visibility = View.VISIBLE
        activity.binding.btnStopRecording.visibility = View.GONE
        // Only the single path held by the activity is scanned, and the scan callback ignores both
        // the path and the URI it receives.
        MediaScannerConnection.scanFile(
            activity.activity,
            listOf(activity.recorderFilePath).toTypedArray(),
            null
        ) { _, _ -> }
    }

    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        activity.showToast(reason)
        activity.binding.btnRecording.visibility = View.VISIBLE
        activity.binding.btnStopRecording.visibility = View.GONE
    }

    override fun HBRecorderOnPause() {
        // nothing to do
    }

    override fun HBRecorderOnResume() {
        // nothing to do
    }
}
