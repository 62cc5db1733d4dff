/*
 * Stores a WhatsNewActivity and a kind, and on click passes the activity and view to onCloseClick
 * when kind is 0, or to onNextClick for any other kind, negatives included.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.WhatsNewActivity;

/* ── WhatsNewClickRouter ───────────────────────────────────────────────────
   Routes button clicks in WhatsNewActivity by kind.
*/
public final class WhatsNewClickRouter implements View.OnClickListener {
    public final int kind;
    public final WhatsNewActivity activity;
    public WhatsNewClickRouter(WhatsNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (kind != 0) {
            WhatsNewActivity.onNextClick(activity, view);
        } else {
            WhatsNewActivity.onCloseClick(activity, view);
        }
    }
}
