/*
 * Measures the soft keyboard with a popup that never draws anything. The constructor builds the
 * popup and hooks its layout callback. onResume hands showing off to the content view's message
 * queue, and start shows the popup only once a window token exists. From then on, every layout of
 * the popup runs handleGlobalLayout. The last reported height is the only state kept between
 * layouts, so listeners hear each distinct height once, and onPause dismisses the popup until the
 * next onResume shows it again.
 */
package com.vk.module.util;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the soft keyboard's height. An invisible, zero-width popup that resizes with the
 * keyboard is kept over the activity; on each layout of it, the bottom of its visible frame is
 * compared with the window's height, and the difference is the keyboard height.
 * Call onResume() and onPause() from the host's matching callbacks.
 */
public class KeyboardHeightProvider extends PopupWindow {
    private final Activity activity;
    private final View popupView;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    /**
     * -1 is never a measured height, because measurements are clamped at 0. So the very first
     * layout always reports, even a height of 0 with the keyboard closed.
     */
    private int lastHeight = -1;

    public interface KeyboardListener {
        void onHeightChanged(int height);
    }

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // Adjust-resize lets the popup's window shrink when the keyboard opens, which is what
        // moves the bottom of the visible frame that handleGlobalLayout reads.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setBackgroundDrawable(new ColorDrawable(0));
        // Zero width keeps the popup from covering any of the activity, while full height lets its
        // frame reach the bottom of the screen.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(() -> handleGlobalLayout(this));
    }

    public void addKeyboardListener(KeyboardListener listener) {
        // Listeners are kept in the order added and are called in that order; adding one twice
        // makes it hear each change twice.
        listeners.add(listener);
    }

    /** Shows the popup once the activity's content has a window. */
    public void onResume() {
        final View parentView = activity.findViewById(android.R.id.content);
        if (parentView != null) {
            // Posting waits until the content view has been attached and laid out. start checks
            // the token again because the activity may have finished by the time the post runs.
            parentView.post(() -> start(this));
        }
    }

    public void onPause() {
        dismiss();
    }

    /** Shows the popup if the activity has a window; also the target of up.asdf.qwer.LazyInitRunnable (kind 13). */
    public static void start(KeyboardHeightProvider provider) {
        View parentView = provider.activity.findViewById(android.R.id.content);
        // Showing needs the content view's window token. isShowing stops a second show when
        // onResume runs twice without a pause between.
        if (!provider.isShowing() && parentView != null && parentView.getWindowToken() != null
                && !provider.activity.isFinishing()) {
            provider.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * The popup was laid out (e.g. resized by the keyboard): measure and report a change. Also the
     * target of up.asdf.qwer.TooltipLayoutListener (selector 0).
     */
    public static void handleGlobalLayout(KeyboardHeightProvider provider) {
        Rect visibleFrame = new Rect();
        provider.popupView.getWindowVisibleDisplayFrame(visibleFrame);
        int windowHeight = provider.activity.getWindow().getDecorView().getHeight();
        // Example: a 2000 px window whose visible frame ends at 1200 gives 800. A frame that
        // reaches past the window's bottom gives a negative difference, which becomes 0.
        int height = Math.max(0, windowHeight - visibleFrame.bottom);
        if (height != provider.lastHeight) {
            provider.lastHeight = height;
            for (KeyboardListener listener : provider.listeners) {
                listener.onHeightChanged(height);
            }
        }
    }
}
