// Stand-in for GPUImage's Gaussian blur (jp.co.cyberagent.android:gpuimage) on the test class path
// only, where there is no OpenGL ES: the shader's nine-tap kernel, blurSize pixels apart, run across
// then down on the CPU, on premultiplied colours as the GPU's textures hold them.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {

    private static final float[] WEIGHTS = {0.05f, 0.09f, 0.12f, 0.15f, 0.18f, 0.15f, 0.12f, 0.09f, 0.05f};

    private final float blurSize;

    public GPUImageGaussianBlurFilter() {
        this(1f);
    }

    public GPUImageGaussianBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        float[][] premultiplied = new float[pixels.length][4];
        for (int i = 0; i < pixels.length; i++) {
            float[] c = premultiplied[i];
            unpack(pixels[i], c);
            c[0] *= c[3];
            c[1] *= c[3];
            c[2] *= c[3];
        }
        float[][] across = pass(premultiplied, width, height, 1, 0);
        float[][] down = pass(across, width, height, 0, 1);
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            float[] c = down[i];
            if (c[3] > 0f) {
                c[0] /= c[3];
                c[1] /= c[3];
                c[2] /= c[3];
            }
            out[i] = pack(c);
        }
        return out;
    }

    private float[][] pass(float[][] in, int width, int height, int stepX, int stepY) {
        float[][] out = new float[in.length][4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float[] sum = out[y * width + x];
                for (int k = -4; k <= 4; k++) {
                    int sx = Math.max(0, Math.min(width - 1, Math.round(x + k * stepX * blurSize)));
                    int sy = Math.max(0, Math.min(height - 1, Math.round(y + k * stepY * blurSize)));
                    float[] c = in[sy * width + sx];
                    for (int ch = 0; ch < 4; ch++) {
                        sum[ch] += c[ch] * WEIGHTS[k + 4];
                    }
                }
            }
        }
        return out;
    }
}
