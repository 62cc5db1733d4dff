/*
 * Holds a DoodleDeskActivity, its pencil dialog binding and a kind set at construction; each click
 * calls one of five static DoodleDeskActivity handlers, passing the activity, binding and clicked
 * view. Since kind is final, a given instance always calls the same handler.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.databinding.DialogPencilDdBinding;

/* ── PencilDialogClickRouter ───────────────────────────────────────────────
   Routes clicks in the Doodle Desk pencil dialog to DoodleDeskActivity handlers by kind.
*/
public final class PencilDialogClickRouter implements View.OnClickListener {
    public final int kind;
    public final DoodleDeskActivity activity;
    public final DialogPencilDdBinding binding;
    public PencilDialogClickRouter(DoodleDeskActivity activity, DialogPencilDdBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: DoodleDeskActivity.onPencilSize1Click(activity, binding, view); break;
            case 1: DoodleDeskActivity.onPencilSize2Click(activity, binding, view); break;
            case 2: DoodleDeskActivity.onPencilSize3Click(activity, binding, view); break;
            case 3: DoodleDeskActivity.onPencilSize4Click(activity, binding, view); break;
            // Reached by kind 4 and by any kind outside 0 to 3, so a kind of 9 or -1 also calls
            // onPencilSize5Click.
            default: DoodleDeskActivity.onPencilSize5Click(activity, binding, view); break;
        }
    }
}
