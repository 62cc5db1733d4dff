/*
 * One OnClickListener class shared by several screens and adapters: the constructor stores two
 * untyped objects and a kind, and onClick casts them to the types that kind expects before passing
 * them and the clicked view to its static handler. Argument order differs: string or model first
 * for kinds 0, 2, 3 and 6, adapter first for 4, 5, 7 and 8. The caller must supply the right pair,
 * since a mismatch shows up as ClassCastException only when the view is clicked.
 */
package up.asdf.qwer;

import android.view.View;

import com.example.myapplication.adapter.StickerAdapter;
import com.taldetec.activity.BaseActivity;
import com.taldetec.activity.canvas.CanvasActivity;
import com.taldetec.adapter.KidsDesk.KDBrushAdapter;
import com.taldetec.adapter.KidsDesk.KDGlitterBrushAdapter;
import com.taldetec.adapter.LanguageAdapter;
import com.taldetec.adapter.doodleDesk.DDPastDrawingsAdapter;
import com.taldetec.adapter.photopad.PDPastDrawingsAdapter;
import com.taldetec.model.CanvasAndStickerModel;
import com.taldetec.model.DDPastDrawingModel;
import com.taldetec.model.KDBrushModel;
import com.taldetec.model.KDPatternBrushModel;
import com.taldetec.model.LanguageModel;
import com.taldetec.model.PDPastDrawingModel;
import com.vk.module.colorpicker.ColorPanelView;
import com.vk.module.colorpicker.ColorPickerDialog;

/* ── MultiClickRouter ──────────────────────────────────────────────────────
   One View.OnClickListener that forwards its two captured objects and the view
   to a different static handler depending on kind.
*/
public final class MultiClickRouter implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can serve every kind; its real type depends on kind.
     */
    public final Object target;
    public final Object other;
    public MultiClickRouter(Object target, Object other, int kind) {
        this.kind = kind;
        this.target = target;
        this.other = other;
    }
    @Override
    public void onClick(View view) {
        // Example: kind 1 has no case, so it falls to the default and needs target to be a
        // ColorPickerDialog and other a ColorPanelView.
        switch (kind) {
            case 0: StickerAdapter.handleStickerClick((String) target, (StickerAdapter) other, view); break;
            case 2: BaseActivity.onSnackBarActionClick((String) target, (BaseActivity) other, view); break;
            case 3: CanvasActivity.onLayerOptionsClicked((CanvasAndStickerModel) target, (CanvasActivity) other, view); break;
            case 4: KDBrushAdapter.handleBrushClick((KDBrushAdapter) target, (KDBrushModel) other, view); break;
            case 5: KDGlitterBrushAdapter.selectBrush((KDGlitterBrushAdapter) target, (KDPatternBrushModel) other, view); break;
            case 6: LanguageAdapter.onLanguageClick((LanguageModel) target, (LanguageAdapter) other, view); break;
            case 7: DDPastDrawingsAdapter.onImageClick((DDPastDrawingsAdapter) target, (DDPastDrawingModel) other, view); break;
            case 8: PDPastDrawingsAdapter.openDrawing((PDPastDrawingsAdapter) target, (PDPastDrawingModel) other, view); break;
            // Every kind without a case, and any negative one, lands on the color picker branch.
            default: ColorPickerDialog.onPresetClick((ColorPickerDialog) target, (ColorPanelView) other, view); break;
        }
    }
}
