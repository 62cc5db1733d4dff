/*
 * One object that both answers undo/redo state changes and configures tabs for a
 * TabLayoutMediator, forwarding each callback with the stored activity to a PhotoPadActivity
 * helper.
 */
package up.asdf.qwer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.taldetec.activity.photopad.PhotoPadActivity;
import com.taldetec.listener.UndoRedoListener;

/**
 * Undo/redo listener and tab configuration strategy; both forward to
 * helpers in PhotoPadActivity.
 */
public final class PhotoPadUndoListener implements UndoRedoListener,
        TabLayoutMediator.TabConfigurationStrategy {
    public final PhotoPadActivity activity;

    public PhotoPadUndoListener(PhotoPadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        PhotoPadActivity.configureTab(activity, tab, position);
    }

    /**
     * When undo/redo is disabled, the mosaic buttons are refreshed through updateMosaicButtons.
     */
    @Override
    public void onUndoRedoDisable() {
        PhotoPadActivity.updateMosaicButtons(activity);
    }
}
