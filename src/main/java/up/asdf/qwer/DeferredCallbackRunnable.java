package up.asdf.qwer;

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
        // Kinds 0 and 1 called ResourcesCompat.FontCallback.do__2 and SideSheetBehavior.do__2,
        // R8-renamed library members no published version has; those cases are dropped.
        switch (kind) {
            // Any kind above 1 is handled here and needs a TextEditorDialogFragment target.
            default:
                TextEditorDialogFragment.applyToolbarHeight((TextEditorDialogFragment) target, value);
                return;
        }
    }
}
