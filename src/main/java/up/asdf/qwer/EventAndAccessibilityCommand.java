/*
 * Acts as both a ListenerSet event and an accessibility command, sharing one target object and one
 * int value between the two roles. As an event, `invoke` treats the target as an `EventTime` and
 * passes it, the value and the receiving listener to one of five `DefaultAnalyticsCollector`
 * methods. As an accessibility command, `perform` ignores `kind` and treats the target as a
 * `SideSheetBehavior`. The target's type must match the role actually used, or the cast throws
 * `ClassCastException`.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class EventAndAccessibilityCommand implements ListenerSet.Event, AccessibilityViewCommand {
    public final Object target;
    /**
     * Read only by `invoke`: 0 to 3 choose `c`, `f`, `else__2` and `catch__2`, and any other value
     * chooses `j`.
     */
    public final int kind;
    public final int value;

    public EventAndAccessibilityCommand(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.c((AnalyticsListener.EventTime) target, value, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) target, value, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.else__2((AnalyticsListener.EventTime) target, value, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.catch__2((AnalyticsListener.EventTime) target, value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) target, value, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The side sheet method's boolean result becomes this command's handled flag.
        return SideSheetBehavior.if__2((SideSheetBehavior) target, value, view, commandArguments);
    }
}
