/*
 * Single-call wrappers over Android framework setters.
 */
package up.asdf.qwer;

import android.graphics.Outline;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class MiscApiSetters {

    public static void setPlaybackStateExtras(PlaybackState.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void offsetOutline(Outline outline, int i) {
        // Moves the outline only vertically, by i pixels.
        outline.offset(0, i);
    }

    public static void setMessageAsynchronous(Message message) {
        // A looper's synchronization barriers do not hold back asynchronous messages.
        message.setAsynchronous(true);
    }

    public static void applyTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The node, not the view, is changed: it becomes traversed after the view.
        accessibilityNodeInfo.setTraversalAfter(view);
    }
}
