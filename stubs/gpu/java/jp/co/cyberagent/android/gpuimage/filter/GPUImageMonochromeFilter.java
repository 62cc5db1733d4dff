// Stand-in for GPUImage's monochrome filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: the luminance overlaid with the filter colour, mixed with
// the original by the intensity, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {

    private float intensity;
    private final float[] color;

    public GPUImageMonochromeFilter() {
        this(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
    }

    public GPUImageMonochromeFilter(float intensity, float[] color) {
        this.intensity = intensity;
        this.color = color;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    void filterPixel(float[] rgba) {
        float luminance = luminance(rgba);
        for (int c = 0; c < 3; c++) {
            rgba[c] = mix(rgba[c], overlay(luminance, color[c]), intensity);
        }
    }
}
