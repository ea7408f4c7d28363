/*
 * Robolectric tests for how SearchAdView measures and lays out. With a visible child, the view
 * takes the child's size and centres the child in any larger box. With no visible child, it takes
 * the pixel size of its AdSize; if no AdSize is set, it falls back to its minimum width and height
 * and logs one warning under the "Ads" tag.
 */
package com.google.android.gms.ads.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SearchAdViewTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * An UNSPECIFIED spec of size 0 lets the view pick its own size, so the measured values come
     * from the child or the fallbacks and never from a parent limit.
     */
    private static final int FREE = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    @Test
    public void measuresItsChildAndCentresIt() {
        SearchAdView box = new SearchAdView(app);
        View child = new View(app);
        box.addView(child, new ViewGroup.LayoutParams(100, 50));
        // With a free spec the box measures exactly its child: 100 by 50, taken from the layout
        // params.
        box.measure(FREE, FREE);
        assertEquals(100, box.getMeasuredWidth());
        assertEquals(50, box.getMeasuredHeight());

        box.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        box.layout(0, 0, 400, 300);
        // Centring in 400 by 300 gives left = (400 - 100) / 2 = 150 and top = (300 - 50) / 2 =
        // 125, so right is 250 and bottom is 175.
        assertEquals(150, child.getLeft());
        assertEquals(125, child.getTop());
        assertEquals(250, child.getRight());
        assertEquals(175, child.getBottom());
    }

    @Test
    public void withoutAVisibleChildMeasuresFromTheAdSizeOrLogsAndFallsBackToTheMinimums() {
        SearchAdView sized = new SearchAdView(app);
        View gone = new View(app);
        // A GONE child does not count as visible, so its 100 by 50 params are ignored and the
        // AdSize decides the size.
        gone.setVisibility(View.GONE);
        sized.addView(gone, new ViewGroup.LayoutParams(100, 50));
        AdSize size = new AdSize(320, 60);
        sized.setAdSize(size);
        sized.measure(FREE, FREE);
        assertEquals(size.getWidthInPixels(app), sized.getMeasuredWidth());
        assertEquals(size.getHeightInPixels(app), sized.getMeasuredHeight());
        // An empty "Ads" log shows that the sized path measures without any warning.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());

        SearchAdView unsized = new SearchAdView(app);
        unsized.setMinimumWidth(30);
        unsized.setMinimumHeight(20);
        unsized.measure(FREE, FREE);
        assertEquals(30, unsized.getMeasuredWidth());
        assertEquals(20, unsized.getMeasuredHeight());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("Unable to retrieve ad size.", logs.get(0).msg);
        // The logged throwable is a NullPointerException, yet the view still measured 30 by 20
        // above, so with no AdSize set it catches the failure, logs it and uses the minimums.
        assertTrue(logs.get(0).throwable instanceof NullPointerException);
    }
}
