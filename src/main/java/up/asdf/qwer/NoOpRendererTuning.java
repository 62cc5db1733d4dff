/*
 * One static method that takes a renderer and two floats and does nothing.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.Renderer;

public final class NoOpRendererTuning {
    public static void noOpRendererTuning(Renderer renderer, float f, float f2) {
    }
}
