/*
 * Click handler that sends a tap to one of two static CanvasActivity methods, chosen by kind,
 * passing the stored activity, position and model along with the clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.canvas.CanvasActivity;
import com.taldetec.model.CanvasAndStickerModel;

public final class CanvasClickListener2 implements View.OnClickListener {
    public final int kind;
    public final CanvasActivity activity;
    public final int position;
    public final CanvasAndStickerModel model;

    public CanvasClickListener2(CanvasActivity canvasActivity, int i, CanvasAndStickerModel canvasAndStickerModel, int i2) {
        this.kind = i2;
        this.activity = canvasActivity;
        this.position = i;
        this.model = canvasAndStickerModel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CanvasActivity canvasActivity = this.activity;
        CanvasAndStickerModel canvasAndStickerModel = this.model;
        int i2 = this.position;
        // Kind 0 calls duplicateLayer; any nonzero kind, including negatives, calls
        // onLayerOptionSelected, so kind 1 and kind 5 behave the same.
        if(i != 0) {
            CanvasActivity.onLayerOptionSelected(canvasActivity, i2, canvasAndStickerModel, view);
        } else {
            CanvasActivity.duplicateLayer(canvasActivity, i2, canvasAndStickerModel, view);
        }
    }
}
