// Stand-in for HBRecorder (com.hbisoft.hbrecorder), which Maven Central does not serve. The real
// library records the screen through MediaProjection in a foreground service; a screen capture is
// a device this stand-in cannot offer. It keeps the recorder's states and callbacks: start creates
// the (empty) output file and reports start, stop reports completion, on the main thread as the
// library does.
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HBRecorder {

    static final int GENERAL_ERROR = 100;

    private final HBRecorderListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String outputPath;
    private String fileName;
    private String filePath;
    private boolean busyRecording;

    /**
     * This stub ignores the context, while HBRecorder uses it to start its recording service.
     */
    public HBRecorder(Context context, HBRecorderListener listener) {
        this.listener = listener;
    }

    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * This stub reads a flag that start sets and stop clears, while HBRecorder checks whether its
     * recording service is running.
     */
    public boolean isBusyRecording() {
        return busyRecording;
    }

    /** data and resultCode are the MediaProjection consent result. */
    public void startScreenRecording(Intent data, int resultCode) {
        if (data == null || resultCode != Activity.RESULT_OK) {
            postError(GENERAL_ERROR, "Screen capture permission was not granted");
            return;
        }
        File directory = outputPath != null
                ? new File(outputPath)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        String name = fileName != null
                ? fileName
                : new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
        File file = new File(directory, name + ".mp4");
        try {
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create " + directory);
            }
            if (!file.exists() && !file.createNewFile()) {
                throw new IOException("Cannot create " + file);
            }
        } catch (IOException e) {
            postError(GENERAL_ERROR, e.getMessage());
            return;
        }
        filePath = file.getAbsolutePath();
        busyRecording = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.HBRecorderOnStart();
            }
        });
    }

    public void stopScreenRecording() {
        if (!busyRecording) {
            return;
        }
        busyRecording = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.HBRecorderOnComplete();
            }
        });
    }

    private void postError(final int errorCode, final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.HBRecorderOnError(errorCode, reason);
            }
        });
    }
}
