// Stand-in for GPUImage's vignette filter (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

/**
 * Centre, colour, start and end are all dropped, in the constructor and in setVignetteStart, while
 * the library feeds them to its shader.
 */
public class GPUImageVignetteFilter extends GPUImageFilter {
    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
    }

    public void setVignetteStart(float start) {
    }
}
