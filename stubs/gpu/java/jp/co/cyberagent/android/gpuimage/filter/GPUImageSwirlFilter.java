// Stand-in for GPUImage's swirl filter (jp.co.cyberagent.android:gpuimage) on the test class path
// only, where there is no OpenGL ES: inside the radius around the centre the image turns by
// percent^2 * angle * 8 radians, as in the shader, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSwirlFilter extends GPUImageFilter {

    private static final float RADIUS = 0.5f;
    private static final float CENTER_X = 0.5f;
    private static final float CENTER_Y = 0.5f;

    private float angle = 1.0f;

    public GPUImageSwirlFilter() {
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float tx = (x + 0.5f) / width;
                float ty = (y + 0.5f) / height;
                float dx = tx - CENTER_X;
                float dy = ty - CENTER_Y;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                if (distance < RADIUS) {
                    float percent = (RADIUS - distance) / RADIUS;
                    double theta = percent * percent * angle * 8.0;
                    float s = (float) Math.sin(theta);
                    float c = (float) Math.cos(theta);
                    tx = dx * c - dy * s + CENTER_X;
                    ty = dx * s + dy * c + CENTER_Y;
                }
                out[y * width + x] = sample(pixels, width, height, tx, ty);
            }
        }
        return out;
    }
}
