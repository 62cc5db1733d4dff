/*
 * Expands a bottom sheet as soon as its dialog is shown, using the static helper of the sheet
 * class chosen by `kind`.
 */
package up.asdf.qwer;

import android.content.DialogInterface;

import com.taldetec.bottom_sheet.ChangeLanguageBottomSheet;
import com.taldetec.bottom_sheet.SelectCanvasSizeBottomSheetDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * 0 selects the language sheet helper; any other value selects the canvas size helper. Only
     * this code is stored, so one instance can serve many dialogs.
     */
    public final int kind;

    public DialogShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                ChangeLanguageBottomSheet.expandSheet(dialogInterface);
                return;
            default:
                SelectCanvasSizeBottomSheetDialogFragment.expandSheet(dialogInterface);
                return;
        }
    }
}
