/*
 * Click listener shared by the color and frame lists. Each constructor fixes the type and captures
 * the adapter, item position and item data. onClick casts these back and forwards them, with the
 * clicked view, to the matching adapter handler.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetec.adapter.photopad.ColorAdapter;
import com.taldetec.adapter.photopad.FrameAdapter;
import com.taldetec.model.FrameModel;

public final class ColorFrameClickListener implements View.OnClickListener {
    // 0 for a color item click, 1 for a frame item click.
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object data;

    /**
     * Parameter order and types pick the variant. This one sets type 1, so onClick casts data to
     * FrameModel and adapter to FrameAdapter.
     */
    public ColorFrameClickListener(FrameAdapter frameAdapter, FrameModel frameModel, int i) {
        this.type = 1;
        this.adapter = frameAdapter;
        this.data = frameModel;
        this.position = i;
    }

    public ColorFrameClickListener(ColorAdapter colorAdapter, int i, String str) {
        this.type = 0;
        this.adapter = colorAdapter;
        this.position = i;
        this.data = str;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        int position = this.position;
        Object obj = this.data;
        RecyclerView.Adapter adapter = this.adapter;
        // Any nonzero type takes the frame branch, though the constructors only ever set 0 or 1.
        if (i != 0) {
            FrameAdapter.onFrameClicked((FrameAdapter) adapter, (FrameModel) obj, position, view);
        } else {
            ColorAdapter.onColorClick((ColorAdapter) adapter, position, (String) obj, view);
        }
    }
}
