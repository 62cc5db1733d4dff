// Stand-in for GPUImage's Kuwahara filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: each pixel takes the mean colour of the least varied of
// the four (radius + 1)-square quadrants around it, as in the shader, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageKuwaharaFilter extends GPUImageFilter {

    private final int radius;

    public GPUImageKuwaharaFilter() {
        this(3);
    }

    public GPUImageKuwaharaFilter(int radius) {
        this.radius = radius;
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        float[][] rgba = new float[pixels.length][4];
        for (int i = 0; i < pixels.length; i++) {
            unpack(pixels[i], rgba[i]);
        }
        int[][] quadrants = {{-radius, 0, -radius, 0}, {0, radius, -radius, 0},
                {0, radius, 0, radius}, {-radius, 0, 0, radius}};
        int[] out = new int[pixels.length];
        float[] best = new float[4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float minSigma = Float.MAX_VALUE;
                for (int[] q : quadrants) {
                    float[] mean = new float[3];
                    float[] square = new float[3];
                    int n = 0;
                    for (int j = q[2]; j <= q[3]; j++) {
                        int py = Math.max(0, Math.min(height - 1, y + j));
                        for (int i = q[0]; i <= q[1]; i++) {
                            int px = Math.max(0, Math.min(width - 1, x + i));
                            float[] c = rgba[py * width + px];
                            for (int k = 0; k < 3; k++) {
                                mean[k] += c[k];
                                square[k] += c[k] * c[k];
                            }
                            n++;
                        }
                    }
                    float sigma = 0;
                    for (int k = 0; k < 3; k++) {
                        mean[k] /= n;
                        sigma += Math.abs(square[k] / n - mean[k] * mean[k]);
                    }
                    if (sigma < minSigma) {
                        minSigma = sigma;
                        best[0] = mean[0];
                        best[1] = mean[1];
                        best[2] = mean[2];
                    }
                }
                best[3] = 1f;
                out[y * width + x] = pack(best);
            }
        }
        return out;
    }
}
