/*
 * Forwards clicks from the Doodle Desk pen dialog: the constructor fixes an activity, a pen dialog
 * binding and a kind, and onClick hands those two objects and the clicked view to whichever of
 * five DoodleDeskActivity handlers the kind selects. The router keeps no state beyond these final
 * fields.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.databinding.DialogPenDdBinding;

/* ── PenDialogClickRouter ──────────────────────────────────────────────────
   Routes clicks in the Doodle Desk pen dialog to DoodleDeskActivity handlers by kind.
*/
public final class PenDialogClickRouter implements View.OnClickListener {
    public final int kind;
    public final DoodleDeskActivity activity;
    public final DialogPenDdBinding binding;
    public PenDialogClickRouter(DoodleDeskActivity activity, DialogPenDdBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: DoodleDeskActivity.onPenSize1Click(activity, binding, view); break;
            case 1: DoodleDeskActivity.onPenSize2Click(activity, binding, view); break;
            case 2: DoodleDeskActivity.onPenSize3Click(activity, binding, view); break;
            case 3: DoodleDeskActivity.onPenSize4Click(activity, binding, view); break;
            // Kinds 4 and up, and negative kinds, all reach onPenSize5Click.
            default: DoodleDeskActivity.onPenSize5Click(activity, binding, view); break;
        }
    }
}
