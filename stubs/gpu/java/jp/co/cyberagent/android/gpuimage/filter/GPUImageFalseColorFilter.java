// Stand-in for GPUImage's false colour filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: the luminance mapped between two colours on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFalseColorFilter extends GPUImageFilter {

    private static final float[] FIRST = {0.0f, 0.0f, 0.5f};
    private static final float[] SECOND = {1.0f, 0.0f, 0.0f};

    public GPUImageFalseColorFilter() {
    }

    @Override
    void filterPixel(float[] rgba) {
        float luminance = luminance(rgba);
        for (int c = 0; c < 3; c++) {
            rgba[c] = mix(FIRST[c], SECOND[c], luminance);
        }
    }
}
