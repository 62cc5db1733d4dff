/*
 * Click listener that routes a click to one of twenty PhotoPadActivity handlers chosen by kind,
 * passing the stored activity and the clicked view. Each button gets its own instance with a fixed
 * kind. Kinds that are not listed fall through to the brush-clearing handler.
 */
package up.asdf.qwer;

import android.view.View;

import com.taldetec.activity.photopad.PhotoPadActivity;

/**
 * Click listener that forwards to one of the {@link PhotoPadActivity}
 * handlers, selected by {@code kind}.
 */
public final class PhotoPadClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held strongly by the listener for as long as its view keeps it.
     */
    public final PhotoPadActivity activity;

    public PhotoPadClickListener(PhotoPadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PhotoPadActivity activity = this.activity;
        // Kinds 0 to 7 call the back, image, effect, frame, brush, text, sticker and save
        // handlers. Mosaic undo and redo at 8 and 9 are separate handlers from drawing undo and
        // redo at 11 and 12.
        switch (kind) {
            case 0:
                PhotoPadActivity.onBackClick(activity, view);
                break;
            case 1:
                PhotoPadActivity.onImageClick(activity, view);
                break;
            case 2:
                PhotoPadActivity.onEffectClick(activity, view);
                break;
            case 3:
                PhotoPadActivity.onFrameClick(activity, view);
                break;
            case 4:
                PhotoPadActivity.onBrushClick(activity, view);
                break;
            case 5:
                PhotoPadActivity.onTextClick(activity, view);
                break;
            case 6:
                PhotoPadActivity.onStickerClick(activity, view);
                break;
            case 7:
                PhotoPadActivity.onSaveClick(activity, view);
                break;
            case 8:
                PhotoPadActivity.onMosaicUndoClick(activity, view);
                break;
            case 9:
                PhotoPadActivity.onMosaicRedoClick(activity, view);
                break;
            case 10:
                PhotoPadActivity.onApplyFilterClick(activity, view);
                break;
            case 11:
                PhotoPadActivity.undoDrawing(activity, view);
                break;
            case 12:
                PhotoPadActivity.redoDrawing(activity, view);
                break;
            // Kinds 13 to 17 each select one brush style, and 18 calls the eraser handler.
            case 13:
                PhotoPadActivity.selectPencilBrush(activity, view);
                break;
            case 14:
                PhotoPadActivity.selectPenBrush(activity, view);
                break;
            case 15:
                PhotoPadActivity.selectFountainBrush(activity, view);
                break;
            case 16:
                PhotoPadActivity.selectMarkerBrush(activity, view);
                break;
            case 17:
                PhotoPadActivity.selectWaterBrush(activity, view);
                break;
            case 18:
                PhotoPadActivity.onEraserClick(activity, view);
                break;
            // Any kind above 18 or below 0 runs onClearBrushClick.
            default:
                PhotoPadActivity.onClearBrushClick(activity, view);
                break;
        }
    }
}
