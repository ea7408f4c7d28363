/*
 * A view group that shows at most one child, the first, centred in its bounds. All ad settings
 * live in an AdViewState created in the constructor, and the getters and setters only forward to
 * it. Measuring uses a visible child's own size, or else the configured ad size in pixels.
 */
package com.google.android.gms.ads.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.AdLog;
import com.google.android.gms.internal.AdViewState;
import com.google.android.gms.internal.cb;

@cb
public final class SearchAdView extends ViewGroup {
    private AdViewState adViewState;

    public final AdListener getAdListener() {
        return this.adViewState.getAdListener();
    }

    public final AdSize getAdSize() {
        return this.adViewState.getAdSize();
    }

    public final String getAdUnitId() {
        return this.adViewState.getAdUnitId();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        // A gone child is not placed.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Integer division rounds the offset down. For example, a 321-pixel-wide view with a
            // 300-pixel child gets a left edge of 10, leaving 11 pixels on the right. A child
            // wider than the view, such as 330 in 320, gets -5 and overhangs both sides by 5.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height = 0;
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            AdSize adSize;
            // A NullPointerException from the size lookup is logged and treated as no size, so
            // measuring still completes.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdLog.warn("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                // With no size the width is 0 and the height keeps its initial 0, so only the
                // suggested minimums below can give the view any area.
                width = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // resolveSize fits the wanted size to the parent's spec: an exact spec wins, an at-most
        // spec caps it, and an unspecified one keeps it. For example, a 320-pixel ad under an
        // at-most 300 spec measures 300 wide.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final void setAdListener(AdListener listener) {
        this.adViewState.setAdListener(listener);
    }

    public final void setAdSize(AdSize adSize) {
        // Wraps the single size in a one-element array for the state's array-taking setter.
        this.adViewState.setAdSizes(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.adViewState.setAdUnitId(adUnitId);
    }

    protected SearchAdView(Context context) {
        super(context);
        this.adViewState = new AdViewState();
    }
}
