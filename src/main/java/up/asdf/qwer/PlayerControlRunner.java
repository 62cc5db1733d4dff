package up.asdf.qwer;

import com.google.android.exoplayer2.ui.PlayerControlView;

/* ── PlayerControlRunner ───────────────────────────────────────────────────
   Single Runnable for PlayerControlView; any kind other than 0 = hide().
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
        // Kind 0 ran PlayerControlView.do__2, an R8-renamed member no published ExoPlayer has;
        // that branch is dropped. Every other value hides the view.
        if (kind != 0) view.hide();
    }
}
