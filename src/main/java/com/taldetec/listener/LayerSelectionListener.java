/*
 * Callbacks for a layer list: selecting a layer, clicking the selected row, and removing a layer
 * at a position.
 */
package com.taldetec.listener;

import com.taldetec.databinding.RowLayerBinding;
import com.taldetec.model.CanvasAndStickerModel;

public interface LayerSelectionListener {
    void onLayerSelected(
            CanvasAndStickerModel canvasAndStickerModel,
            boolean isFromUser,
            int position
    );

    /**
     * Also receives the row's view binding, so the listener can work on that row's views directly.
     */
    void onSelectedLayerClicked(
            RowLayerBinding model,
            CanvasAndStickerModel selectedModel,
            int position
    );
    void onLayerRemoved(int position,CanvasAndStickerModel selectedModel);

}
