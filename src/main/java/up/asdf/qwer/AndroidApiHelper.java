/*
 * Static one-line wrappers that each forward to a single Android framework call on icons,
 * resources, audio tracks, media descriptions, StrictMode builders or layer drawables.
 */
package up.asdf.qwer;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.StrictMode;

import java.nio.ByteBuffer;

public final class AndroidApiHelper {
    public static void setIconTint(Icon icon, ColorStateList colorStateList) {
        icon.setTintList(colorStateList);
    }

    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    public static int getColorWithoutTheme(Resources resources, int i) {
        // A null theme resolves the color without any theme attributes.
        return resources.getColor(i, null);
    }

    public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static int writeAudioBuffer(AudioTrack audioTrack, ByteBuffer byteBuffer,
            int i, long j) {
        // Write mode 1 is AudioTrack.WRITE_NON_BLOCKING, so fewer than i bytes may be written. j
        // is the timestamp in nanoseconds, and the result is the number of bytes written or a
        // negative error code.
        return audioTrack.write(byteBuffer, i, 1, j);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void enableResourceMismatchCheck(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setLayerGravity(LayerDrawable layerDrawable) {
        // Gravity 17 is Gravity.CENTER. It is applied to the layer at index 1, the second layer.
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int i, int i2) {
        // Sets width i and height i2 on the layer at index 1.
        layerDrawable.setLayerSize(1, i, i2);
    }
}
