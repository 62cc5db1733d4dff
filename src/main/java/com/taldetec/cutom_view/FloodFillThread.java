/*
 * Runs a queue-based flood fill on a background thread and hands the result to a BitmapCallback on
 * the main thread. run builds the filler from mBitmap, mTargetColor and mNewColor, fills from
 * mPoint, stores the returned bitmap in mBitmap and posts message 0 to a main-looper Handler,
 * which calls coloredBitmap.
 */
package com.taldetec.cutom_view;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class FloodFillThread extends Thread {
    Bitmap mBitmap;
    Point mPoint;
    BitmapCallback mCallback;
    int mTargetColor;
    int mNewColor;

    /**
     * Bound to the main looper so the callbacks run on the UI thread; what 0 means coloredBitmap
     * and any other what value means onAnimUpdate.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mCallback.coloredBitmap(mBitmap);
                return;
            }
            mCallback.onAnimUpdate(mBitmap);
        }
    };

    public FloodFillThread(BitmapCallback callback, Bitmap bitmap, Point point, int targetColor, int newColor) {
        this.mBitmap = bitmap;
        this.mPoint = point;
        this.mTargetColor = targetColor;
        this.mNewColor = newColor;
        this.mCallback = callback;
    }

    @Override
    public void run() {
        QueueLinearFloodFiller queueLinearFloodFiller = new QueueLinearFloodFiller(mBitmap, mTargetColor, mNewColor);
        queueLinearFloodFiller.setTolerance(50);
        // mBitmap is reassigned before the message is sent, so the handler reads the filled bitmap
        // rather than the input.
        this.mBitmap = queueLinearFloodFiller.floodFill(this.mPoint.x, mPoint.y);
        handler.sendEmptyMessage(0);
    }

    public interface BitmapCallback {
        void coloredBitmap(Bitmap bitmap);

        void onAnimUpdate(Bitmap bitmap);
    }
}
