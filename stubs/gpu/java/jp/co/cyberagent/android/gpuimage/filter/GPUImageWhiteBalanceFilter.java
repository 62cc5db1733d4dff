// Stand-in for GPUImage's white balance filter (jp.co.cyberagent.android:gpuimage) on the test
// class path only, where there is no OpenGL ES: the shader's YIQ tint shift and warm overlay,
// computed as it is, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    private static final float[] WARM = {0.93f, 0.54f, 0.0f};

    private float temperature;
    private final float tint;

    public GPUImageWhiteBalanceFilter() {
        this(5000.0f, 0.0f);
    }

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    void filterPixel(float[] rgba) {
        float r = rgba[0];
        float g = rgba[1];
        float b = rgba[2];
        // mat3 constructors in GLSL fill columns: yiq = RGBtoYIQ * rgb
        float y = 0.299f * r + 0.596f * g + 0.212f * b;
        float i = 0.587f * r - 0.274f * g - 0.523f * b;
        float q = 0.114f * r - 0.322f * g + 0.311f * b;
        q = Math.max(-0.5226f, Math.min(0.5226f, q + tint * 0.5226f * 0.1f));
        float[] rgb = {
                y + i + q,
                0.956f * y - 0.272f * i - 1.106f * q,
                0.621f * y - 0.647f * i + 1.703f * q};
        float amount = temperature < 5000
                ? 0.0004f * (temperature - 5000f)
                : 0.00006f * (temperature - 5000f);
        for (int c = 0; c < 3; c++) {
            rgba[c] = mix(rgb[c], overlay(rgb[c], WARM[c]), amount);
        }
    }
}
