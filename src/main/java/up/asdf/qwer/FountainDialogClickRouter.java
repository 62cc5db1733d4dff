/*
 * Holds the Doodle Desk activity, its fountain dialog binding and a fixed kind, and on each click
 * passes activity, binding and clicked view to one of five static DoodleDeskActivity handlers
 * selected by that kind. The listener adds no state of its own beyond these three final fields.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.databinding.DialogFountainDdBinding;

/* ── FountainDialogClickRouter ─────────────────────────────────────────────
   Routes clicks in the Doodle Desk fountain dialog to DoodleDeskActivity handlers by kind.
*/
public final class FountainDialogClickRouter implements View.OnClickListener {
    public final int kind;
    public final DoodleDeskActivity activity;
    public final DialogFountainDdBinding binding;
    public FountainDialogClickRouter(DoodleDeskActivity activity, DialogFountainDdBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: DoodleDeskActivity.onFountainSize1Click(activity, binding, view); break;
            case 1: DoodleDeskActivity.onFountainSize2Click(activity, binding, view); break;
            case 2: DoodleDeskActivity.onFountainSize3Click(activity, binding, view); break;
            case 3: DoodleDeskActivity.onFountainSize4Click(activity, binding, view); break;
            // Kind 4 lands here, and so does any value above 4 or below 0, so an out-of-range kind
            // calls onFountainSize5Click too.
            default: DoodleDeskActivity.onFountainSize5Click(activity, binding, view); break;
        }
    }
}
