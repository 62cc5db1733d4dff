/*
 * Static one-line wrappers for pointer icons, drag-and-drop permissions, and LocaleList comparison
 * and lookup.
 */
package up.asdf.qwer;

import android.app.Activity;
import android.content.Context;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.PointerIcon;

import java.util.Locale;

public final class PointerLocaleHelper {
    public static PointerIcon getSystemPointerIcon(Context context) {
        // 1002 is PointerIcon.TYPE_HAND, the hand pointer.
        return PointerIcon.getSystemIcon(context, 1002);
    }

    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        // localeList is the receiver, so it must be non-null; obj may be null, and then the two
        // compare unequal.
        return localeList.equals(obj);
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
