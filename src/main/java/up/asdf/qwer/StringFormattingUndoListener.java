/*
 * Groups small static helpers that build strings, combine hashes, fill a map and apply linear
 * scaling. It also holds an undo-redo listener whose disable callback calls
 * `DoodleDeskActivity.doNothing`. The helpers share no state; each returns a new value or changes
 * only the builder or map passed in.
 */
package up.asdf.qwer;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.util.Log;
import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.listener.UndoRedoListener;

import java.util.HashMap;

public final class StringFormattingUndoListener implements UndoRedoListener {
    public static String joinWithFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * Changes the caller's builder in place, e.g. a builder holding "w=" with 5 and "px" ends as
     * "w=5px".
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendInt(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * The name's hash is added before multiplying, and int overflow wraps silently. A null name
     * throws `NullPointerException`.
     */
    public static int hashCombine(String name, int oldHash, int multiplier) {
        return (oldHash + name.hashCode()) * multiplier;
    }

    public static String joinWithInt(String str, int i, String suffix) {
        return new StringBuilder(str).append(i).append(suffix).toString();
    }

    /**
     * `Log.w` takes the tag first, so the last argument here is the tag.
     */
    public static void logWarning(String msg, int number, String tag) {
        Log.w(tag, new StringBuilder(msg).append(number).toString());
    }

    public static String concatPair(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static String formatFour(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static StringBuilder builderWith(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * An unknown resource id `i` makes `getString` throw `Resources.NotFoundException`.
     */
    public static String appendContextString(Context context, int i, StringBuilder sb, String str) {
        sb.append(context.getString(i));
        sb.append(str);
        return sb.toString();
    }

    /**
     * Each int is boxed under its key; if two keys are equal, the later put wins.
     */
    public static void putAllEntries(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
        hashMap.put(str3, i3);
        hashMap.put(str4, i4);
    }

    @Override // com.taldetec.listener.UndoRedoListener
    public void onUndoRedoDisable() {
        DoodleDeskActivity.doNothing();
    }

    public static float scaleOffset(float value, float base, float factor, float offset) {
        return ((value - base) * factor) + offset;
    }

    /**
     * Integer division truncates, e.g. 5, 3, 2, 1 gives 15/2 = 7, then 8. A base of 0 throws
     * `ArithmeticException`.
     */
    public static int scaleIntOffset(int value, int factor, int base, int offset) {
        return ((value * factor) / base) + offset;
    }
}
