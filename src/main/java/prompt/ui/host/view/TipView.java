package prompt.ui.host.view;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.host.ActivityHost;
import app.ui.host.DefaultActivityHost;

/**
 * A first-time tip laid over the whole window: a bubble with a title and a description beside a
 * target view. A tap on the target dismisses it and passes the tap on to the target; a tap
 * elsewhere dismisses it only when outside touch is on; back dismisses it only when cancelable.
 * Everything it needs from the Activity comes through an ActivityHost.
 */
public class TipView extends FrameLayout {

    /** Dismissed by a tap outside the target, with outside touch on. */
    public static final int REASON_OUTSIDE_TAP = 1;
    /** Dismissed by the back key, when cancelable. */
    public static final int REASON_BACK = 2;
    /** Dismissed by a tap on the target, which then gets the tap too. */
    public static final int REASON_TARGET_TAP = 3;

    public interface OnDismissListener {
        void onDismiss(TipView tipView, int reason);
    }

    private final ActivityHost host;
    private final View target;
    private final OnDismissListener listener;
    private final boolean outsideTouchable;
    private final boolean cancelable;
    private final LinearLayout bubble;

    private TipView(Builder builder) {
        super(builder.host.getContext());
        host = builder.host;
        target = builder.target;
        listener = builder.listener;
        outsideTouchable = builder.outsideTouchable;
        cancelable = builder.cancelable;

        // Theme colours only (style id 0): inverse text on the accent colour.
        TypedArray colors = host.obtainStyledAttributes(0, new int[]{
                android.R.attr.textColorPrimaryInverse, android.support.v7.appcompat.R.attr.colorAccent});
        int textColor = colors.getColor(0, Color.WHITE);
        int bubbleColor = colors.getColor(1, Color.DKGRAY);
        colors.recycle();
        float dp = host.getResources().getDisplayMetrics().density;

        bubble = new LinearLayout(getContext());
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(bubbleColor);
        bubble.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        TextView title = new TextView(getContext());
        title.setText(builder.title);
        title.setTextColor(textColor);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        bubble.addView(title);
        TextView description = new TextView(getContext());
        description.setText(builder.description);
        description.setTextColor(textColor);
        description.setTextSize(14);
        bubble.addView(description);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (16 * dp));
        addView(bubble, params);

        // Focus brings the back key here.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The target's bounds in this view's coordinates. */
    private Rect targetRect() {
        int[] targetAt = new int[2];
        int[] selfAt = new int[2];
        target.getLocationInWindow(targetAt);
        getLocationInWindow(selfAt);
        int left = targetAt[0] - selfAt[0];
        int top = targetAt[1] - selfAt[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bubble goes above a target in the lower half of the window, below one in the upper.
        Rect rect = targetRect();
        LayoutParams params = (LayoutParams) bubble.getLayoutParams();
        int height = bubble.getMeasuredHeight();
        int y = rect.centerY() > getHeight() / 2
                ? rect.top - params.bottomMargin - height
                : rect.bottom + params.topMargin;
        bubble.layout(bubble.getLeft(), y, bubble.getRight(), y + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch stops here, so nothing under the tip reacts to it while it shows.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (targetRect().contains((int) event.getX(), (int) event.getY())) {
                dismiss(REASON_TARGET_TAP);
                target.performClick();
            } else if (outsideTouchable) {
                dismiss(REASON_OUTSIDE_TAP);
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (cancelable && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss(REASON_BACK);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void dismiss(int reason) {
        host.getDecorViewGroup().removeView(this);
        if (listener != null) {
            listener.onDismiss(this, reason);
        }
    }

    /**
     * Collects the tip's target, texts and behaviour; show() lays it over the activity's window.
     * Outside touch is off and back is on unless set otherwise.
     */
    public static class Builder {
        private final ActivityHost host;
        private View target;
        private String title;
        private String description;
        private OnDismissListener listener;
        private boolean outsideTouchable = false;
        private boolean cancelable = true;

        public Builder(Activity activity) {
            host = new DefaultActivityHost(activity);
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setListener(OnDismissListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TipView show() {
            TipView tip = new TipView(this);
            host.getDecorViewGroup().addView(tip, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tip.requestFocus();
            return tip;
        }
    }
}
