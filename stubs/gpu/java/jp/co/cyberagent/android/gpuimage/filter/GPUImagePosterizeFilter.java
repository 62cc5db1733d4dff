// Stand-in for GPUImage's posterize filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * setColorLevels drops its value, while the library uses it as the number of levels per colour
 * channel.
 */
public class GPUImagePosterizeFilter extends GPUImageFilter {
    public GPUImagePosterizeFilter() {
    }

    public void setColorLevels(int colorLevels) {
    }
}
