// Stand-in for GPUImage's colour matrix filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Keeps no matrix or intensity, while the library's setIntensity sets how the matrix output blends
 * with the source.
 */
public class GPUImageColorMatrixFilter extends GPUImageFilter {
    public GPUImageColorMatrixFilter() {
    }

    public void setIntensity(float intensity) {
    }
}
