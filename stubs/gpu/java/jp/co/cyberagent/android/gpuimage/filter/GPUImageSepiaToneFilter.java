// Stand-in for GPUImage's sepia filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Sets no sepia matrix, unlike the library, whose constructor passes one to the colour matrix
 * filter.
 */
public class GPUImageSepiaToneFilter extends GPUImageColorMatrixFilter {
    public GPUImageSepiaToneFilter() {
    }
}
