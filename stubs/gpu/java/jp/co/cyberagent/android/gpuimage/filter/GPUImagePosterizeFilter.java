// Stand-in for GPUImage's posterize filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: the shader's floor(colour * levels + 0.5) / levels on the
// CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePosterizeFilter extends GPUImageFilter {

    private int colorLevels;

    public GPUImagePosterizeFilter() {
        this(10);
    }

    public GPUImagePosterizeFilter(int colorLevels) {
        this.colorLevels = colorLevels;
    }

    public void setColorLevels(int colorLevels) {
        this.colorLevels = colorLevels;
    }

    @Override
    void filterPixel(float[] rgba) {
        for (int c = 0; c < 4; c++) {
            rgba[c] = (float) Math.floor(rgba[c] * colorLevels + 0.5f) / colorLevels;
        }
    }
}
