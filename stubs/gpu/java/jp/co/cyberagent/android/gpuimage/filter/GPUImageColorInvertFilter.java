// Stand-in for GPUImage's invert filter (jp.co.cyberagent.android:gpuimage) on the test class path
// only, where there is no OpenGL ES: 1 - colour on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {

    public GPUImageColorInvertFilter() {
    }

    @Override
    void filterPixel(float[] rgba) {
        for (int c = 0; c < 3; c++) {
            rgba[c] = 1f - rgba[c];
        }
    }
}
