/*
 * Binds a PreviousDrawingAdapter and an item position at construction and, on click, passes both
 * plus the clicked view to one of two static adapter methods chosen by kind.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.adapter.PreviousDrawingAdapter;

/* ── PreviousDrawingClickListener ──────────────────────────────────────────
   Routes position-based clicks to PreviousDrawingAdapter static methods by kind.
*/
public final class PreviousDrawingClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviousDrawingAdapter adapter;
    /**
     * Stored once at construction and passed unchanged on every click.
     */
    public final int position;
    public PreviousDrawingClickListener(PreviousDrawingAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (kind != 0) PreviousDrawingAdapter.onItemClicked(adapter, position, view);
        else PreviousDrawingAdapter.onPastDrawingSelected(adapter, position, view);
    }
}
