package up.asdf.qwer;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.vk.module.textmodule.TextEditorDialogFragment;

/**
 * A runnable whose kind selects the target's type. The target is cast to that type when the
 * runnable runs, so a mismatched target fails only at that point.
 */
public final class DeferredCallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final int value;

    public DeferredCallbackRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ResourcesCompat.FontCallback.do__2((ResourcesCompat.FontCallback) target, value);
                return;
            case 1:
                SideSheetBehavior.do__2((SideSheetBehavior) target, value);
                return;
            // Any kind above 1 is handled here and needs a TextEditorDialogFragment target.
            default:
                TextEditorDialogFragment.applyToolbarHeight((TextEditorDialogFragment) target, value);
                return;
        }
    }
}
