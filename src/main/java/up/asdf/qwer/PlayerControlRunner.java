package up.asdf.qwer;

import com.google.android.exoplayer2.ui.PlayerControlView;

/* ── PlayerControlRunner ───────────────────────────────────────────────────
   Single Runnable for PlayerControlView; kind 0 = PlayerControlView.do__2, any other kind = hide().
*/
public final class PlayerControlRunner implements Runnable {
    public final int kind;
    public final PlayerControlView view;
    public PlayerControlRunner(PlayerControlView view, int kind) {
        this.kind = kind;
        this.view = view;
    }
    @Override
    public void run() {
        // Only kind 0 runs do__2; every other value hides the view, so a new kind would silently
        // hide.
        if (kind != 0) view.hide();
        else PlayerControlView.do__2(view);
    }
}
