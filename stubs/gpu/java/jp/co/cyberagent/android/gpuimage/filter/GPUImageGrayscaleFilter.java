// Stand-in for GPUImage's grayscale filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: the shader's luminance on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    public GPUImageGrayscaleFilter() {
    }

    @Override
    void filterPixel(float[] rgba) {
        float luminance = luminance(rgba);
        rgba[0] = luminance;
        rgba[1] = luminance;
        rgba[2] = luminance;
    }
}
