/*
 * Click handler that sends a tap to one of two static DDHomeActivity methods, chosen by kind,
 * passing the stored activity and the clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.doodleDesk.DDHomeActivity;

public final class DDHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final DDHomeActivity activity;

    public DDHomeClickListener(DDHomeActivity dDHomeActivity, int i) {
        this.kind = i;
        this.activity = dDHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DDHomeActivity dDHomeActivity = this.activity;
        // Kind 0 calls onNewDoodleClick; any other value calls onHomeClick.
        if(i != 0) {
            DDHomeActivity.onHomeClick(dDHomeActivity, view);
        } else {
            DDHomeActivity.onNewDoodleClick(dDHomeActivity, view);
        }
    }
}
