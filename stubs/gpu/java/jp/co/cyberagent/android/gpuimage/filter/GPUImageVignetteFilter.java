// Stand-in for GPUImage's vignette filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: the colour fades to the vignette colour between the start
// and end distances from the centre (in texture coordinates), as in the shader, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

    private final PointF center;
    private final float[] color;
    private float start;
    private final float end;

    public GPUImageVignetteFilter() {
        this(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
    }

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    public void setVignetteStart(float start) {
        this.start = start;
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        float[] rgba = new float[4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                unpack(pixels[i], rgba);
                float dx = (x + 0.5f) / width - center.x;
                float dy = (y + 0.5f) / height - center.y;
                float percent = smoothstep(start, end, (float) Math.sqrt(dx * dx + dy * dy));
                for (int c = 0; c < 3; c++) {
                    rgba[c] = mix(rgba[c], color[c], percent);
                }
                rgba[3] = 1f;
                out[i] = pack(rgba);
            }
        }
        return out;
    }
}
