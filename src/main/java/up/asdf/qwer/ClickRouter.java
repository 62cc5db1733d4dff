/*
 * Routes a click to one of five static handlers, where kind picks the handler and also decides the
 * type that target is cast to. Kinds 0 to 3 expect a CreateCanvasActivity. Every other value
 * expects an AlertDialog and goes to CanvasActivity.dismissLockDialog.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taldetec.activity.canvas.CanvasActivity;
import com.taldetec.activity.canvas.CreateCanvasActivity;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object, so a target of the wrong type for its kind throws ClassCastException on
     * click, not at construction.
     */
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        CanvasActivity.dismissLockDialog((AlertDialog) obj, view);
                        return;
                    } else {
                        CreateCanvasActivity.onDraftMoreClick((CreateCanvasActivity) obj, view);
                        return;
                    }
                }
                CreateCanvasActivity.onGalleryMoreClick((CreateCanvasActivity) obj, view);
                return;
            }
            CreateCanvasActivity.onCanvasSizeMoreClick((CreateCanvasActivity) obj, view);
            return;
        }
        CreateCanvasActivity.onBackClick((CreateCanvasActivity) obj, view);
    }
}
