/*
 * Static one-call wrappers around StaticLayout.Builder setters, plus one Context.getSystemService
 * lookup. The void setters drop the builder that each setter returns, while enableIncludePadding
 * returns it so calls can be chained; each wrapper changes the builder it is given.
 */
package up.asdf.qwer;

import android.content.Context;
import android.os.UserManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/* ── StaticLayoutBuilderHelper ─────────────────────────────────────────────
   Wrappers for StaticLayout.Builder methods and Context.getSystemService.
*/
public final class StaticLayoutBuilderHelper {
    public static StaticLayout.Builder obtainBuilder(String s, int end, TextPaint p, int w) {
        // Always lays out from index 0, so end is both the exclusive end and the character count;
        // for "hello" with end 3, only "hel" is laid out.
        return StaticLayout.Builder.obtain(s, 0, end, p, w);
    }
    public static void setAlignmentOf(StaticLayout.Builder b, Layout.Alignment v) {
        b.setAlignment(v);
    }
    public static void setLineSpacingValues(StaticLayout.Builder b, float a, float m) {
        b.setLineSpacing(a, m);
    }
    public static void setIncludePadding(StaticLayout.Builder b, boolean pad) {
        b.setIncludePad(pad);
    }
    public static StaticLayout.Builder enableIncludePadding(StaticLayout.Builder b) {
        return b.setIncludePad(true);
    }
    public static void setHyphenationFrequencyValue(StaticLayout.Builder b, int v) {
        b.setHyphenationFrequency(v);
    }
    public static Object getUserManager(Context c) {
        return c.getSystemService(UserManager.class);
    }
    public static void setEllipsizeAt(StaticLayout.Builder b, TextUtils.TruncateAt v) {
        b.setEllipsize(v);
    }
}
