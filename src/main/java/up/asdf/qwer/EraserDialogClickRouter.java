/*
 * A click listener that stores the Doodle Desk activity, its eraser dialog binding and a kind, and
 * on each click calls one of five static DoodleDeskActivity handlers with the activity, binding
 * and clicked view. Each instance keeps the same kind, and so the same handler, for its whole
 * lifetime.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.databinding.DialogEraserDdBinding;

/* ── EraserDialogClickRouter ───────────────────────────────────────────────
   Routes clicks in the Doodle Desk eraser dialog to DoodleDeskActivity handlers by kind.
*/
public final class EraserDialogClickRouter implements View.OnClickListener {
    public final int kind;
    public final DoodleDeskActivity activity;
    public final DialogEraserDdBinding binding;
    public EraserDialogClickRouter(DoodleDeskActivity activity, DialogEraserDdBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: DoodleDeskActivity.onEraserSize1Click(activity, binding, view); break;
            case 1: DoodleDeskActivity.onEraserSize2Click(activity, binding, view); break;
            case 2: DoodleDeskActivity.onEraserSize3Click(activity, binding, view); break;
            case 3: DoodleDeskActivity.onEraserSize4Click(activity, binding, view); break;
            // Kind 4, any larger kind and any negative kind all reach onEraserSize5Click.
            default: DoodleDeskActivity.onEraserSize5Click(activity, binding, view); break;
        }
    }
}
