/*
 * Thin static wrappers over platform calls that exist from API 23, for building a StaticLayout,
 * fetching the AppOpsManager service and listing audio output devices.
 */
package up.asdf.qwer;

import android.app.AppOpsManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/**
 * Static wrappers around platform APIs that are only available on newer
 * API levels.
 */
public final class AndroidCompatHelper {

    /**
     * Lays out source from index 0 up to end, exclusive.
     */
    public static StaticLayout.Builder createStaticLayoutBuilder(CharSequence source, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }

    /**
     * Returned as Object, so callers cast it.
     */
    public static Object getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /**
     * Flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are returned.
     */
    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        return audioManager.getDevices(2);
    }

    public static void setBuilderMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setBuilderTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
