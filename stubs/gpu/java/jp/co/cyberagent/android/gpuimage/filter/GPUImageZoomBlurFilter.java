// Stand-in for GPUImage's zoom blur filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: nine weighted samples along the line to the centre, as in
// the shader, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageZoomBlurFilter extends GPUImageFilter {

    private static final float CENTER_X = 0.5f;
    private static final float CENTER_Y = 0.5f;
    private static final float BLUR_SIZE = 1.0f;
    private static final float[] WEIGHTS = {0.05f, 0.09f, 0.12f, 0.15f, 0.18f, 0.15f, 0.12f, 0.09f, 0.05f};

    public GPUImageZoomBlurFilter() {
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        float[] rgba = new float[4];
        float[] sum = new float[4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float tx = (x + 0.5f) / width;
                float ty = (y + 0.5f) / height;
                float offsetX = (CENTER_X - tx) * BLUR_SIZE / 100f;
                float offsetY = (CENTER_Y - ty) * BLUR_SIZE / 100f;
                sum[0] = sum[1] = sum[2] = sum[3] = 0f;
                for (int k = -4; k <= 4; k++) {
                    unpack(sample(pixels, width, height, tx + k * offsetX, ty + k * offsetY), rgba);
                    for (int c = 0; c < 4; c++) {
                        sum[c] += rgba[c] * WEIGHTS[k + 4];
                    }
                }
                out[y * width + x] = pack(sum);
            }
        }
        return out;
    }
}
