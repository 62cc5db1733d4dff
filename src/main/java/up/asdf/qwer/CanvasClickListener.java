/*
 * One click listener class serves several CanvasActivity buttons. The kind, fixed at construction,
 * selects which static CanvasActivity handler receives the activity and the clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.canvas.CanvasActivity;

public final class CanvasClickListener implements View.OnClickListener {
    /**
     * onClick uses this to choose the handler, and each value from 0 to 6 has its own case.
     */
    public final int kind;
    public final CanvasActivity activity;

    public CanvasClickListener(CanvasActivity canvasActivity, int i) {
        this.kind = i;
        this.activity = canvasActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // The activity is passed explicitly because every handler is static.
        CanvasActivity canvasActivity = this.activity;
        switch (i) {
            case 0:
                CanvasActivity.onLayerRecyclerClick(canvasActivity, view);
                return;
            case 1:
                CanvasActivity.onShapeModeClick(canvasActivity, view);
                return;
            case 2:
                CanvasActivity.onShapeOptionOne(canvasActivity, view);
                return;
            case 3:
                CanvasActivity.onShapeTypeClick(canvasActivity, view);
                return;
            case 4:
                CanvasActivity.onShapeStyleClick(canvasActivity, view);
                return;
            case 5:
                CanvasActivity.onShapeOptionTwo(canvasActivity, view);
                return;
            case 6:
                CanvasActivity.selectCircleFill(canvasActivity, view);
                return;
            // Any kind outside 0 to 6, negatives included, falls through to the shape fill
            // handler.
            default:
                CanvasActivity.onShapeFillClick(canvasActivity, view);
                return;
        }
    }
}
