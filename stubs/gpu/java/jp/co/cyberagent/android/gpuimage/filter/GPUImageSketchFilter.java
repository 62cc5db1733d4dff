// Stand-in for GPUImage's sketch filter (jp.co.cyberagent.android:gpuimage) on the test class path
// only, where there is no OpenGL ES: the inverted Sobel edges, dark lines on white, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageSketchFilter extends GPUImageFilter {

    public GPUImageSketchFilter() {
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        float[] magnitude = GPUImageSobelEdgeDetectionFilter.magnitudes(pixels, width, height);
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            int v = channel(1f - magnitude[i]);
            out[i] = Color.rgb(v, v, v);
        }
        return out;
    }
}
