package up.asdf.qwer;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.taldetec.adapter.PreviousDrawingAdapter;
import com.taldetec.adapter.doodleDesk.DDPastDrawingsAdapter;
import com.taldetec.adapter.photopad.PDPastDrawingsAdapter;
import com.taldetec.model.DDPastDrawingModel;
import com.taldetec.model.PDPastDrawingModel;
import com.taldetec.model.PastDrawingModel;

/**
 * A two-argument closure for the past-drawing popup menus. kind selects the call, and target and
 * component are cast per kind. Its create, execute, invoke and then (for datatransport's
 * CriticalSection, ListenerSet's events, DefaultTrackSelector's private TrackInfo.Factory and gms
 * Continuation) called R8-renamed members no published library has; they and those interfaces are
 * dropped.
 */
public final class MultiListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;
    public final Object component;

    public MultiListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.component = obj2;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.component;
        Object obj2 = this.target;
        // Kind 17 routes to the previous-drawing adapter and 18 to the doodle adapter. Other kinds
        // go to the photopad adapter, and each casts the model type to match.
        return i != 17 ? i != 18 ? PDPastDrawingsAdapter.onPopupItemSelected((PDPastDrawingsAdapter) obj2, (PDPastDrawingModel) obj, menuItem) : DDPastDrawingsAdapter.onPopupMenuItemSelected((DDPastDrawingsAdapter) obj2, (DDPastDrawingModel) obj, menuItem) : PreviousDrawingAdapter.onPopupMenuItemSelected((PreviousDrawingAdapter) obj2, (PastDrawingModel) obj, menuItem);
    }
}
