/*
 * Click listener for size choices that forwards the adapter, the chosen SelectedSizeList and the
 * clicked view to one of two static SelectedSizeAdapter handlers.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.adapter.SelectedSizeAdapter;
import com.taldetec.model.SelectedSizeList;

public final class SelectedSizeClickListener implements View.OnClickListener {
    // Selects which size click handler is invoked.
    public final int type;
    public final SelectedSizeAdapter adapter;
    public final SelectedSizeList list;

    public SelectedSizeClickListener(SelectedSizeAdapter selectedSizeAdapter, SelectedSizeList selectedSizeList, int i) {
        this.type = i;
        this.adapter = selectedSizeAdapter;
        this.list = selectedSizeList;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 picks the canvas-size handler; any other value picks the bottom-sheet handler.
        if (this.type != 0) {
            SelectedSizeAdapter.onBottomSheetSizeClicked(this.adapter, this.list, view);
        } else {
            SelectedSizeAdapter.onCanvasSizeClicked(this.adapter, this.list, view);
        }
    }
}
