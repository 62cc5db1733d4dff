/*
 * Click listener that sends a stored adapter position and the clicked view to one of three adapter
 * handlers, picked by kind. The adapter passed in must be of the class that its kind expects.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetec.adapter.BackgroundImageAdapter;
import com.taldetec.adapter.BrushTypeAdapter;
import com.taldetec.adapter.KidsDesk.KDColorAdapter;

/**
 * Item click listener that forwards the clicked position to the item click
 * handler of one of several adapters, selected by {@code kind}.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter<?> adapter;
    /**
     * Fixed when the listener is built; the click does not look up the holder's current position.
     */
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter<?> adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter<?> adapter = this.adapter;
        // Kind 0 goes to BackgroundImageAdapter, 1 to BrushTypeAdapter, and any other value to
        // KDColorAdapter; an adapter of the wrong class throws ClassCastException at the cast.
        if (kind != 0) {
            if (kind != 1) {
                KDColorAdapter.selectColor((KDColorAdapter) adapter, position, view);
                return;
            } else {
                BrushTypeAdapter.handleItemClick((BrushTypeAdapter) adapter, position, view);
                return;
            }
        }
        BackgroundImageAdapter.handleItemClick((BackgroundImageAdapter) adapter, position, view);
    }
}
