// Stand-in for GPUImage's zoom blur filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Holds no shader, blur centre or blur size, unlike the library's default constructor.
 */
public class GPUImageZoomBlurFilter extends GPUImageFilter {
    public GPUImageZoomBlurFilter() {
    }
}
