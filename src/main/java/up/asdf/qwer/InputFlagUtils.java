/*
 * Bit helpers on int flags: combining ORs values together, and each mask keeps a fixed set of
 * bits.
 */
package up.asdf.qwer;

import android.annotation.SuppressLint;

public final class InputFlagUtils {
    /**
     * Always sets bit 128, so combineFlags(1, 2, 0) gives 1|2|0|0|128 = 131.
     */
    public static int combineFlags(int i, int i2, int i3) {
        return mergeFlags(i, i2, i3, 0, 128);
    }

    public static int defaultFlagsOf(int i) {
        return combineFlags(i, 0, 0);
    }

    @SuppressLint({"WrongConstant"})
    public static int extractLowBits(int i) {
        // Keeps only the lowest three bits, so 13 gives 5.
        return i & 7;
    }

    @SuppressLint({"WrongConstant"})
    public static int maskFlag180(int i) {
        // 384 covers bits 128 and 256, so any combineFlags result masks to at least 128.
        return i & 384;
    }

    @SuppressLint({"WrongConstant"})
    public static int maskFlag18(int i) {
        return i & 24;
    }

    @SuppressLint({"WrongConstant"})
    public static int maskFlag20(int i) {
        return i & 32;
    }

    @SuppressLint({"WrongConstant"})
    public static int maskFlag40(int i) {
        return i & 64;
    }

    @SuppressLint({"WrongConstant"})
    public static int mergeFlags(int i, int i2, int i3, int i4, int i5) {
        return i | i2 | i3 | i4 | i5;
    }
}
