// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), on the test class path only. The real
// GPUImage renders its filters through OpenGL ES, which the Robolectric host lacks (new
// GPUImage(context) throws there). This one renders no filter: whatever filter is set, it hands back
// a copy of the image with its colours inverted (alpha kept), so the filtered picture can be told
// from its source.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Output pixels are input pixels XOR 0x00FFFFFF, so 0xFF102030 becomes 0xFFEFDFCF with alpha kept,
 * in a new ARGB_8888 bitmap.
 */
public class GPUImage {

    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) pixels[i] ^= 0x00FFFFFF;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
