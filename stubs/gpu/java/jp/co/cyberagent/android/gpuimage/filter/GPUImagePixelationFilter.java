// Stand-in for GPUImage's pixelation filter (jp.co.cyberagent.android:gpuimage) on the test class
// path only, where there is no OpenGL ES: blocks of `pixel` pixels take the colour of their corner,
// as in the shader, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePixelationFilter extends GPUImageFilter {

    private float pixel = 1.0f;

    public GPUImagePixelationFilter() {
    }

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            int sy = Math.min(height - 1, (int) (pixel * Math.floor(y / pixel)));
            for (int x = 0; x < width; x++) {
                int sx = Math.min(width - 1, (int) (pixel * Math.floor(x / pixel)));
                out[y * width + x] = pixels[sy * width + sx];
            }
        }
        return out;
    }
}
