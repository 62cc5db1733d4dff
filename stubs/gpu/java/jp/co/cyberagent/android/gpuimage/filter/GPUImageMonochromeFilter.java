// Stand-in for GPUImage's monochrome filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Intensity and colour are dropped in the constructor and the setter, while the library keeps both
 * as shader uniforms.
 */
public class GPUImageMonochromeFilter extends GPUImageFilter {
    public GPUImageMonochromeFilter(float intensity, float[] color) {
    }

    public void setIntensity(float intensity) {
    }
}
