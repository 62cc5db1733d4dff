/*
 * Package-private callback through which a requested bitmap is handed back to the caller.
 */
package com.taldetec.cutom_view;

import android.graphics.Bitmap;

interface ReturningBitmapListener {
    void routeBitmap(Bitmap bitmap);
}
