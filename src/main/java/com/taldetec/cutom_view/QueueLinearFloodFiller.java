/*
 * Copies the bitmap's pixels into an int array and fills them through linearFill and a FIFO queue
 * of filled runs. The array is written back into the bitmap once, at the end of floodFill.
 * linearFill and isFillable share the checked array. Nothing resets checked or ranges, so a second
 * floodFill on the same instance treats earlier pixels as already filled.
 */
package com.taldetec.cutom_view;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queue-based linear flood fill. From the start pixel it fills whole horizontal runs of pixels
 * that are near the target colour (each of alpha, red, green and blue within the tolerance) with
 * the new colour, and queues each run to look for more such pixels in the rows above and below.
 */
public class QueueLinearFloodFiller {

    private final Bitmap image;
    private final int width;
    private final int height;
    private final int[] pixels;
    // Every filled pixel is marked, so a new colour that is itself near the target colour cannot
    // make the fill run forever.
    private final boolean[] checked;
    private final int targetColor;
    private final int newColor;
    private int tolerance = 0;
    // Each entry is {startX, endX, y} of a filled run.
    private final Queue<int[]> ranges = new ArrayDeque<>();

    public QueueLinearFloodFiller(Bitmap img, int targetColor, int newColor) {
        // An immutable input is copied, so the returned bitmap may not be the one passed in, and
        // that input stays unchanged.
        this.image = img.isMutable() ? img : img.copy(Bitmap.Config.ARGB_8888, true);
        this.width = image.getWidth();
        this.height = image.getHeight();
        // One int and one boolean per pixel, indexed y * width + x.
        this.pixels = new int[width * height];
        this.checked = new boolean[width * height];
        this.targetColor = targetColor;
        this.newColor = newColor;
        image.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void setTolerance(int value) {
        // Maximum difference per channel on the 0 to 255 scale. With target 0xFF808080 and
        // tolerance 10, a red of 138 still matches; 0 means an exact ARGB match.
        tolerance = value;
    }

    /**
     * Fills from (x, y) and returns the filled bitmap. A point outside the bitmap throws
     * IndexOutOfBoundsException.
     */
    public Bitmap floodFill(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IndexOutOfBoundsException("(" + x + ", " + y + ") is outside the bitmap");
        }
        // linearFill fills the start pixel without a colour test; only its neighbours are checked.
        linearFill(x, y);
        while (!ranges.isEmpty()) {
            int[] range = ranges.remove();
            int upY = range[2] - 1;
            int downY = range[2] + 1;
            // Every pixel of the run looks one row up and one row down. Once linearFill fills a
            // run there, the rest of that run is marked checked and skipped.
            for (int i = range[0]; i <= range[1]; i++) {
                if (upY >= 0 && isFillable(upY * width + i)) {
                    linearFill(i, upY);
                }
                if (downY < height && isFillable(downY * width + i)) {
                    linearFill(i, downY);
                }
            }
        }
        // Pixels reach the bitmap only here, in one write.
        image.setPixels(pixels, 0, width, 0, 0, width, height);
        return image;
    }

    /**
     * Fills the run through (x, y) as far left and right as the pixels match, and queues it.
     */
    private void linearFill(int x, int y) {
        int row = y * width;
        int left = x;
        // isFillable also stops the scan at pixels already filled.
        while (left - 1 >= 0 && isFillable(row + left - 1)) {
            left--;
        }
        int right = x;
        while (right + 1 < width && isFillable(row + right + 1)) {
            right++;
        }
        for (int i = left; i <= right; i++) {
            pixels[row + i] = newColor;
            checked[row + i] = true;
        }
        ranges.add(new int[]{left, right, y});
    }

    private boolean isFillable(int index) {
        if (checked[index]) {
            return false;
        }
        int color = pixels[index];
        return Math.abs(Color.alpha(color) - Color.alpha(targetColor)) <= tolerance
                && Math.abs(Color.red(color) - Color.red(targetColor)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(targetColor)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(targetColor)) <= tolerance;
    }
}
