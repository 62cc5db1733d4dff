// Stand-in for GPUImage's base filter (jp.co.cyberagent.android:gpuimage), on the test class path
// only, where there is no OpenGL ES: filters work on the CPU, on non-premultiplied ARGB pixels. The
// base filter passes the image through unchanged, as the real one does.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageFilter {

    /** Luminance weights of GPUImage's shaders. */
    static final float[] W = {0.2125f, 0.7154f, 0.0721f};

    public GPUImageFilter() {
    }

    /** A new ARGB_8888 bitmap of the source's size with the filter applied. */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = filter(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    /** Filters whole images; by default pixel by pixel through {@link #filterPixel}. */
    int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        float[] rgba = new float[4];
        for (int i = 0; i < pixels.length; i++) {
            unpack(pixels[i], rgba);
            filterPixel(rgba);
            out[i] = pack(rgba);
        }
        return out;
    }

    /** Changes one colour, components 0..1 in r, g, b, a order. */
    void filterPixel(float[] rgba) {
    }

    static void unpack(int color, float[] rgba) {
        rgba[0] = Color.red(color) / 255f;
        rgba[1] = Color.green(color) / 255f;
        rgba[2] = Color.blue(color) / 255f;
        rgba[3] = Color.alpha(color) / 255f;
    }

    static int pack(float[] rgba) {
        return Color.argb(channel(rgba[3]), channel(rgba[0]), channel(rgba[1]), channel(rgba[2]));
    }

    static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    static float luminance(float[] rgba) {
        return rgba[0] * W[0] + rgba[1] * W[1] + rgba[2] * W[2];
    }

    static float mix(float a, float b, float t) {
        return a + (b - a) * t;
    }

    static float smoothstep(float edge0, float edge1, float x) {
        float t = Math.max(0f, Math.min(1f, (x - edge0) / (edge1 - edge0)));
        return t * t * (3 - 2 * t);
    }

    /** Overlay blend of GPUImage's monochrome and white balance shaders. */
    static float overlay(float base, float blend) {
        return base < 0.5f ? 2f * base * blend : 1f - 2f * (1f - base) * (1f - blend);
    }

    /** The pixel nearest to the normalised texture coordinate (x, y), clamped to the edge. */
    static int sample(int[] pixels, int width, int height, float x, float y) {
        int px = Math.max(0, Math.min(width - 1, (int) (x * width)));
        int py = Math.max(0, Math.min(height - 1, (int) (y * height)));
        return pixels[py * width + px];
    }
}
