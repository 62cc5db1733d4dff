/*
 * Adapts the platform's unhandled-key callback to a static AppBarLayout.BaseBehavior method,
 * putting the behavior, view and AppBarLayout fixed at construction ahead of the view and key
 * event the platform passes.
 */
package up.asdf.qwer;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/* ── AppBarKeyListener ─────────────────────────────────────────────────────
   OnUnhandledKeyEventListener that forwards to AppBarLayout.BaseBehavior.if__2
   with the captured behavior, view and AppBarLayout.
*/
public final class AppBarKeyListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View view;
    public final AppBarLayout appBarLayout;

    public AppBarKeyListener(AppBarLayout.BaseBehavior behavior, View view, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public boolean onUnhandledKeyEvent(View insetsView, KeyEvent event) {
        // Whatever if__2 returns is reported to the platform as whether the key event was handled.
        return AppBarLayout.BaseBehavior.if__2(behavior, view, appBarLayout, insetsView, event);
    }
}
