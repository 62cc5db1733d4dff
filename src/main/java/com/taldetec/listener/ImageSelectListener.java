/*
 * Single callback that receives the Uri of an image picked from camera or gallery.
 */
package com.taldetec.listener;

import android.net.Uri;

public interface ImageSelectListener {
    public  void onImageSelectFromCameraGallery(Uri  uri);
}
