// Stand-in for GPUImage's contrast filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: the shader's (colour - 0.5) * contrast + 0.5 on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {

    private float contrast;

    public GPUImageContrastFilter() {
        this(1.2f);
    }

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    void filterPixel(float[] rgba) {
        for (int c = 0; c < 3; c++) {
            rgba[c] = (rgba[c] - 0.5f) * contrast + 0.5f;
        }
    }
}
