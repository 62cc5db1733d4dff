// Stand-in for GPUImage's colour matrix filter (jp.co.cyberagent.android:gpuimage) on the test
// class path only, where there is no OpenGL ES: the shader's colour * matrix, mixed with the
// original by the intensity, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorMatrixFilter extends GPUImageFilter {

    private float intensity;
    private final float[] colorMatrix;

    public GPUImageColorMatrixFilter() {
        this(1.0f, new float[]{
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }

    /** colorMatrix: 16 values, each group of four giving one output component. */
    public GPUImageColorMatrixFilter(float intensity, float[] colorMatrix) {
        this.intensity = intensity;
        this.colorMatrix = colorMatrix;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    void filterPixel(float[] rgba) {
        float[] out = new float[4];
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 4; i++) {
                out[j] += rgba[i] * colorMatrix[4 * j + i];
            }
        }
        for (int c = 0; c < 4; c++) {
            rgba[c] = intensity * out[c] + (1f - intensity) * rgba[c];
        }
    }
}
