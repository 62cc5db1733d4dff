/*
 * A deferred task that calls SplashActivity.launchHomeScreen, DDHomeActivity.refreshList,
 * TextEditorDialogFragment.showEditTextKeyboard or KeyboardHeightProvider.start on the stored
 * target when it runs. The kind picks both the method and the cast applied to target, so the two
 * must match or run throws ClassCastException.
 */
package up.asdf.qwer;

import com.taldetec.activity.SplashActivity;
import com.taldetec.activity.doodleDesk.DDHomeActivity;
import com.vk.module.textmodule.TextEditorDialogFragment;
import com.vk.module.util.KeyboardHeightProvider;

public final class LazyInitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LazyInitRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // A kind without a case does nothing.
        switch (i) {
            case 9:
                SplashActivity.launchHomeScreen((SplashActivity) obj);
                return;
            case 10:
                DDHomeActivity.refreshList((DDHomeActivity) obj);
                return;
            case 12:
                TextEditorDialogFragment.showEditTextKeyboard((TextEditorDialogFragment) obj);
                return;
            case 13:
                KeyboardHeightProvider.start((KeyboardHeightProvider) obj);
                return;
        }
    }
}
