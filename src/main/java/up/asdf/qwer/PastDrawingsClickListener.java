/*
 * Handles clicks on a past drawing item by sharing or opening it, through static
 * KDPastDrawingsAdapter methods that get the adapter, the model and the clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.adapter.KidsDesk.KDPastDrawingsAdapter;
import com.taldetec.model.KDPastDrawingModel;

public final class PastDrawingsClickListener implements View.OnClickListener {
    public final int kind;
    public final KDPastDrawingsAdapter adapter;
    public final KDPastDrawingModel model;

    /**
     * The argument order picks the action: model first sets `kind` 0, which shares the drawing.
     */
    public PastDrawingsClickListener(KDPastDrawingModel model, KDPastDrawingsAdapter adapter) {
        this.kind = 0;
        this.model = model;
        this.adapter = adapter;
    }

    /**
     * Adapter first sets `kind` 1, which opens the drawing.
     */
    public PastDrawingsClickListener(KDPastDrawingsAdapter adapter, KDPastDrawingModel model) {
        this.kind = 1;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                KDPastDrawingsAdapter.shareDrawing(this.adapter, this.model, view);
                return;
            default:
                KDPastDrawingsAdapter.openPastDrawing(this.adapter, this.model, view);
                return;
        }
    }
}
