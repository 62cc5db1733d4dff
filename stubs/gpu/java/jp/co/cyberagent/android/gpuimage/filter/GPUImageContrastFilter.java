// Stand-in for GPUImage's contrast filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * The contrast from the constructor and the setter is dropped, while the library keeps it as a
 * shader uniform.
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    public GPUImageContrastFilter(float contrast) {
    }

    public void setContrast(float contrast) {
    }
}
