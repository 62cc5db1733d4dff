// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage) on the test class path only. The real
// GPUImage renders through OpenGL ES, which Robolectric lacks (new GPUImage(context) throws there);
// this one applies each filter on the CPU and hands back a bitmap of the same size.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {

    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap currentBitmap;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        this.currentBitmap = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return filter.apply(currentBitmap);
    }
}
