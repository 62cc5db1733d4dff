// Stand-in for GPUImage's sketch filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Holds no shader, while the library's version draws edges dark on white.
 */
public class GPUImageSketchFilter extends GPUImageFilter {
    public GPUImageSketchFilter() {
    }
}
