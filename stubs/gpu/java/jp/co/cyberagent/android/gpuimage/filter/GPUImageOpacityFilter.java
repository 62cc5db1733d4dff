// Stand-in for GPUImage's opacity filter (jp.co.cyberagent.android:gpuimage) on the test class path
// only, where there is no OpenGL ES: alpha * opacity on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageOpacityFilter extends GPUImageFilter {

    private final float opacity;

    public GPUImageOpacityFilter() {
        this(1.0f);
    }

    public GPUImageOpacityFilter(float opacity) {
        this.opacity = opacity;
    }

    @Override
    void filterPixel(float[] rgba) {
        rgba[3] *= opacity;
    }
}
