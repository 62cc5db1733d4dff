/*
 * Keeps a PreviousDrawingAdapter, a RecyclerView view holder and a position from construction, and
 * each click forwards all three and the clicked view to one of two static adapter methods picked
 * by kind.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetec.adapter.PreviousDrawingAdapter;

/* ── PreviousDrawingHolderClickListener ────────────────────────────────────
   Routes holder+position+view clicks to PreviousDrawingAdapter static methods.
*/
public final class PreviousDrawingHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviousDrawingAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public PreviousDrawingHolderClickListener(PreviousDrawingAdapter adapter, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Kind 0 calls onBottomSheetMoreClicked; every other kind, negative included, calls
        // onItemMoreClicked.
        if (kind != 0) PreviousDrawingAdapter.onItemMoreClicked(adapter, holder, position, view);
        else PreviousDrawingAdapter.onBottomSheetMoreClicked(adapter, holder, position, view);
    }
}
