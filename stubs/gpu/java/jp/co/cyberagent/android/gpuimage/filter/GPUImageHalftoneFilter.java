// Stand-in for GPUImage's halftone filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: black dots on white, one per cell of
// fractionalWidthOfAPixel of the width, sized by the cell's darkness, as in the shader, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageHalftoneFilter extends GPUImageFilter {

    private final float fractionalWidthOfAPixel;

    public GPUImageHalftoneFilter() {
        this(0.01f);
    }

    public GPUImageHalftoneFilter(float fractionalWidthOfAPixel) {
        this.fractionalWidthOfAPixel = fractionalWidthOfAPixel;
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        float aspectRatio = (float) height / width;
        float divisorX = fractionalWidthOfAPixel;
        float divisorY = fractionalWidthOfAPixel / aspectRatio;
        int[] out = new int[pixels.length];
        float[] rgba = new float[4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float tx = (x + 0.5f) / width;
                float ty = (y + 0.5f) / height;
                float sampleX = tx - tx % divisorX + 0.5f * divisorX;
                float sampleY = ty - ty % divisorY + 0.5f * divisorY;
                float dx = sampleX - tx;
                float dy = (sampleY - ty) * aspectRatio;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                unpack(sample(pixels, width, height, sampleX, sampleY), rgba);
                float dotScaling = 1f - luminance(rgba);
                boolean outsideDot = distance > fractionalWidthOfAPixel * 0.5f * dotScaling;
                out[y * width + x] = outsideDot ? Color.WHITE : Color.BLACK;
            }
        }
        return out;
    }
}
