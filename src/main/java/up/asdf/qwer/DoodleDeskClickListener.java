/*
 * Click listener that routes a click to one of fifteen DoodleDeskActivity handlers chosen by an
 * integer kind, passing the stored activity and the clicked view. One class serves every button,
 * so each instance is built with the kind that names its handler. The kind is final and cannot
 * change after construction.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.doodleDesk.DoodleDeskActivity;

/**
 * Click listener that forwards to one of the {@link DoodleDeskActivity}
 * handlers, selected by {@code kind}.
 */
public final class DoodleDeskClickListener implements View.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable as long as a view keeps this listener.
     */
    public final DoodleDeskActivity activity;
    public final int kind;

    public DoodleDeskClickListener(DoodleDeskActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DoodleDeskActivity activity = this.activity;
        // Kinds 0 to 13 map one to one onto the cases below; a kind outside that range is not
        // rejected.
        switch (kind) {
            case 0:
                DoodleDeskActivity.onUnderstandClick(activity, view);
                break;
            case 1:
                DoodleDeskActivity.onShareClick(activity, view);
                break;
            case 2:
                DoodleDeskActivity.onColorPickerClick(activity, view);
                break;
            case 3:
                DoodleDeskActivity.onResetClick(activity, view);
                break;
            case 4:
                DoodleDeskActivity.onSignatureClick(activity, view);
                break;
            case 5:
                DoodleDeskActivity.onBackButtonClick(activity, view);
                break;
            case 6:
                DoodleDeskActivity.onStartRecordingClick(activity, view);
                break;
            case 7:
                DoodleDeskActivity.onStopRecordingClick(activity, view);
                break;
            case 8:
                DoodleDeskActivity.onResetStickersClick(activity, view);
                break;
            case 9:
                DoodleDeskActivity.onAddTextOptionClick(activity, view);
                break;
            case 10:
                DoodleDeskActivity.onSaveStickerClick(activity, view);
                break;
            case 11:
                DoodleDeskActivity.onInstructionsClick(activity, view);
                break;
            case 12:
                DoodleDeskActivity.onUndoClick(activity, view);
                break;
            case 13:
                DoodleDeskActivity.onRedoClick(activity, view);
                break;
            // Any kind other than 0 to 13, negatives included, runs the ruler handler.
            default:
                DoodleDeskActivity.onRulerClick(activity, view);
                break;
        }
    }
}
