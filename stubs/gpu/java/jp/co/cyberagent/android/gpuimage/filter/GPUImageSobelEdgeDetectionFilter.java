// Stand-in for GPUImage's Sobel edge detection (jp.co.cyberagent.android:gpuimage) on the test
// class path only, where there is no OpenGL ES: the gradient magnitude of the luminance, white
// edges on black, as in the shader, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageSobelEdgeDetectionFilter extends GPUImageFilter {

    public GPUImageSobelEdgeDetectionFilter() {
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        float[] magnitude = magnitudes(pixels, width, height);
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            int v = channel(magnitude[i]);
            out[i] = Color.rgb(v, v, v);
        }
        return out;
    }

    /** Sobel gradient magnitude of the luminance at each pixel, neighbours one pixel away. */
    static float[] magnitudes(int[] pixels, int width, int height) {
        float[] luminance = new float[pixels.length];
        float[] rgba = new float[4];
        for (int i = 0; i < pixels.length; i++) {
            unpack(pixels[i], rgba);
            luminance[i] = luminance(rgba);
        }
        float[] magnitude = new float[pixels.length];
        for (int y = 0; y < height; y++) {
            int top = Math.max(0, y - 1) * width;
            int mid = y * width;
            int bottom = Math.min(height - 1, y + 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(0, x - 1);
                int right = Math.min(width - 1, x + 1);
                float h = -luminance[top + left] - 2f * luminance[top + x] - luminance[top + right]
                        + luminance[bottom + left] + 2f * luminance[bottom + x] + luminance[bottom + right];
                float v = -luminance[bottom + left] - 2f * luminance[mid + left] - luminance[top + left]
                        + luminance[bottom + right] + 2f * luminance[mid + right] + luminance[top + right];
                magnitude[mid + x] = (float) Math.sqrt(h * h + v * v);
            }
        }
        return magnitude;
    }
}
