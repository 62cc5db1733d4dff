/*
 * One click listener shared by many screens. The action number, fixed at construction, selects
 * which static handler on an activity or adapter receives the click. The three stored objects are
 * cast to that handler's parameter types and passed along with the clicked view.
 */
package up.asdf.qwer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taldetec.activity.BaseActivity;
import com.taldetec.activity.canvas.CanvasActivity;
import com.taldetec.activity.doodleDesk.DoodleDeskActivity;
import com.taldetec.adapter.KidsDesk.KDPastDrawingsAdapter;
import com.taldetec.adapter.KidsDesk.KDSketchItemAdapter;
import com.taldetec.adapter.LayerListAdapter;
import com.taldetec.adapter.doodleDesk.DDPastDrawingsAdapter;
import com.taldetec.adapter.photopad.PDPastDrawingsAdapter;
import com.taldetec.databinding.DialogLayerOptionsBinding;
import com.taldetec.databinding.DialogSignatureBinding;
import com.taldetec.model.CanvasAndStickerModel;
import com.taldetec.model.CategoryItemModelItem;
import com.taldetec.model.DDPastDrawingModel;
import com.taldetec.model.DialogNewFeatureTextModel;
import com.taldetec.model.KDPastDrawingModel;
import com.taldetec.model.PDPastDrawingModel;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.File;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * The first, second and third objects have no fixed type, and each action expects a different
     * combination; action 0, for example, expects a BaseActivity, an AlertDialog and a
     * DialogNewFeatureTextModel.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int action;

    /**
     * Pass objects whose types match the chosen action, or onClick fails with a
     * ClassCastException; null objects get through the casts.
     */
    public MenuClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Actions 0 to 7 each have their own case. 8 and any other value, including negatives,
        // fall to default and go to PDPastDrawingsAdapter.onMoreButtonClick.
        switch (i) {
            case 0:
                BaseActivity.onNewFeatureActionClick((BaseActivity) first, (AlertDialog) second, (DialogNewFeatureTextModel) third, view);
                break;
            case 1:
                CanvasActivity.onLayerOptionsClicked((CanvasAndStickerModel) first, (CanvasActivity) second, (DialogLayerOptionsBinding) third, view);
                break;
            case 2:
                // Actions 2 and 3 both take a DialogSignatureBinding and a DoodleDeskActivity
                // first, and differ only in the third object: a File for action 2, a SimpleTooltip
                // for action 3.
                DoodleDeskActivity.onClearSignatureClick((DialogSignatureBinding) first, (DoodleDeskActivity) second, (File) third, view);
                break;
            case 3:
                DoodleDeskActivity.onAddSignatureClick((DialogSignatureBinding) first, (DoodleDeskActivity) second, (SimpleTooltip) third, view);
                break;
            case 4:
                KDPastDrawingsAdapter.confirmDeleteDrawing((KDPastDrawingModel) first, (KDPastDrawingsAdapter) second, (KDPastDrawingsAdapter.ViewHolder) third, view);
                break;
            case 5:
                KDSketchItemAdapter.openSketchItem((KDSketchItemAdapter.ViewHolder) first, (KDSketchItemAdapter) second, (CategoryItemModelItem) third, view);
                break;
            case 6:
                // Here the adapter comes third, while actions 4 and 5 pass it second and action 7
                // and the default pass it first.
                LayerListAdapter.onShowHideClicked((CanvasAndStickerModel) first, (LayerListAdapter.ViewHolder) second, (LayerListAdapter) third, view);
                break;
            case 7:
                DDPastDrawingsAdapter.onMoreButtonClick((DDPastDrawingsAdapter) first, (DDPastDrawingsAdapter.ViewHolder) second, (DDPastDrawingModel) third, view);
                break;
            default:
                PDPastDrawingsAdapter.onMoreButtonClick((PDPastDrawingsAdapter) first, (PDPastDrawingsAdapter.ViewHolder) second, (PDPastDrawingModel) third, view);
                break;
        }
    }
}
