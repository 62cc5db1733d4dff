// Stand-in for douglasjunior's android-simple-tooltip, which Maven Central does not serve: a
// PopupWindow placed beside an anchor view, showing the caller's content view, with the builder
// options the app sets.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class SimpleTooltip implements PopupWindow.OnDismissListener {

    private final Context context;
    private final View anchorView;
    private final View rootView;
    private final int gravity;
    private final boolean dismissOnInsideTouch;
    private final float margin;
    private final OnDismissListener onDismissListener;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        context = builder.context;
        anchorView = builder.anchorView;
        rootView = anchorView.getRootView();
        gravity = Gravity.getAbsoluteGravity(builder.gravity, anchorView.getLayoutDirection());
        dismissOnInsideTouch = builder.dismissOnInsideTouch;
        margin = builder.margin;
        onDismissListener = builder.onDismissListener;

        View contentView = builder.contentView;
        if (contentView.getBackground() == null) {
            contentView.setBackgroundColor(builder.backgroundColor);
        }
        contentLayout = new LinearLayout(context);
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        contentLayout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER);
        if (builder.showArrow && gravity != Gravity.CENTER) {
            // The arrow is fixed at 12dp by 24dp here. The library's builder has options for the
            // arrow's width and height.
            int size = (int) dp(12);
            ArrowView arrow = new ArrowView(context, builder.arrowColor, gravity);
            LinearLayout.LayoutParams arrowParams = vertical
                    ? new LinearLayout.LayoutParams(size * 2, size)
                    : new LinearLayout.LayoutParams(size, size * 2);
            // the arrow sits on the side facing the anchor
            if (gravity == Gravity.BOTTOM || gravity == Gravity.RIGHT) {
                contentLayout.addView(arrow, arrowParams);
                contentLayout.addView(contentView);
            } else {
                contentLayout.addView(contentView);
                contentLayout.addView(arrow, arrowParams);
            }
        } else {
            contentLayout.addView(contentView);
        }

        // No overlay is laid over the rest of the screen here. The library adds a translucent
        // overlay by default.
        popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && dismissOnInsideTouch) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(this);
    }

    public void show() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (dismissed || !rootView.isShown()) {
                    return;
                }
                contentLayout.measure(
                        View.MeasureSpec.makeMeasureSpec(rootView.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(rootView.getHeight(), View.MeasureSpec.AT_MOST));
                int[] location = location(contentLayout.getMeasuredWidth(), contentLayout.getMeasuredHeight());
                popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, location[0], location[1]);
            }
        });
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        dismissed = true;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    /** Screen position of the popup's top-left corner beside the anchor, kept on the root view. */
    private int[] location(int width, int height) {
        int[] anchor = new int[2];
        anchorView.getLocationOnScreen(anchor);
        int anchorCenterX = anchor[0] + anchorView.getWidth() / 2;
        int anchorCenterY = anchor[1] + anchorView.getHeight() / 2;
        int x;
        int y;
        switch (gravity) {
            case Gravity.TOP:
                x = anchorCenterX - width / 2;
                y = anchor[1] - height - (int) margin;
                break;
            case Gravity.BOTTOM:
                x = anchorCenterX - width / 2;
                y = anchor[1] + anchorView.getHeight() + (int) margin;
                break;
            case Gravity.LEFT:
                x = anchor[0] - width - (int) margin;
                y = anchorCenterY - height / 2;
                break;
            case Gravity.RIGHT:
                x = anchor[0] + anchorView.getWidth() + (int) margin;
                y = anchorCenterY - height / 2;
                break;
            default:
                x = anchorCenterX - width / 2;
                y = anchorCenterY - height / 2;
                break;
        }
        int[] root = new int[2];
        rootView.getLocationOnScreen(root);
        x = Math.max(root[0], Math.min(x, root[0] + rootView.getWidth() - width));
        y = Math.max(root[1], Math.min(y, root[1] + rootView.getHeight() - height));
        return new int[]{x, y};
    }

    private float dp(float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private boolean showArrow = true;
        /**
         * The arrow and background colours default to black here. The library takes its default
         * colours, and its default margin, from its own resources.
         */
        private int arrowColor = Color.BLACK;
        private int backgroundColor = Color.BLACK;
        /**
         * The margin defaults to 0 here, so the popup touches the anchor unless the caller sets
         * one.
         */
        private float margin;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public SimpleTooltip build() {
            if (context == null) {
                throw new IllegalArgumentException("Context not specified.");
            }
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            if (contentView == null) {
                throw new IllegalArgumentException("Content view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }

    /** A triangle pointing from the tooltip towards the anchor. */
    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int gravity;

        ArrowView(Context context, int color, int gravity) {
            super(context);
            this.gravity = gravity;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            switch (gravity) {
                case Gravity.TOP: // tooltip above the anchor: point down
                    path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
                    break;
                case Gravity.BOTTOM: // point up
                    path.moveTo(0, h); path.lineTo(w, h); path.lineTo(w / 2, 0);
                    break;
                case Gravity.LEFT: // point right
                    path.moveTo(0, 0); path.lineTo(0, h); path.lineTo(w, h / 2);
                    break;
                default: // Gravity.RIGHT: point left
                    path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2);
                    break;
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
