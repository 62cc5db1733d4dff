/*
 * Single click listener reused across several screens and adapters. The selector fixed at
 * construction picks which static handler runs, and the stored target is cast to that handler's
 * owning class before the clicked view is passed along. The selector and target must be created as
 * a matching pair, since every case casts target without checking it.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.AboutUsActivity;
import com.taldetec.activity.SplashActivity;
import com.taldetec.activity.kidsDesk.CreateKDCanvasActivity;
import com.taldetec.adapter.KidsDesk.KDSketchItemAdapter;
import com.taldetec.adapter.PreviousDrawingAdapter;
import com.taldetec.adapter.photopad.ColorAdapter;
import com.taldetec.bottom_sheet.ChangeLanguageBottomSheet;
import com.taldetec.bottom_sheet.SelectCanvasSizeBottomSheetDialogFragment;
import com.vk.module.textmodule.TextColorAdapter;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which click handler is invoked on the target.
    public final int type;
    public final Object target;

    /**
     * target is held as Object, so nothing ties it to type until onClick casts it.
     */
    public ViewClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selectors 1 to 8 each map to the case below.
        switch (this.type) {
            // Each case returns right after its handler, so no selector can fall through into a
            // second handler.
            case 1:
                AboutUsActivity.handleCloseClick((AboutUsActivity) this.target, view);
                return;
            case 2:
                SplashActivity.completeFlexibleUpdate((SplashActivity) this.target, view);
                return;
            case 3:
                CreateKDCanvasActivity.onCloseClicked((CreateKDCanvasActivity) this.target, view);
                return;
            case 4:
                KDSketchItemAdapter.openNewSketch((KDSketchItemAdapter) this.target, view);
                return;
            case 5:
                PreviousDrawingAdapter.onAddCanvasClicked((PreviousDrawingAdapter) this.target, view);
                return;
            case 6:
                // Selector 6 and ColorFrameClickListener both reach ColorAdapter, but this path
                // calls onColorPickerClick and passes no position or color.
                ColorAdapter.onColorPickerClick((ColorAdapter) this.target, view);
                return;
            case 7:
                ChangeLanguageBottomSheet.onCancelClick((ChangeLanguageBottomSheet) this.target, view);
                return;
            case 8:
                SelectCanvasSizeBottomSheetDialogFragment.onCancelClick((SelectCanvasSizeBottomSheetDialogFragment) this.target, view);
                return;
            // Every value outside 1 to 8, including 0, casts target to TextColorAdapter. That
            // cast throws unless the target really is one.
            default:
                TextColorAdapter.onColorButtonClick((TextColorAdapter) this.target, view);
                return;
        }
    }
}
