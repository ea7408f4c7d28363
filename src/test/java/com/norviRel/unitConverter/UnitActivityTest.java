/*
 * Builds UnitActivity, IntroActivity and UnitActivity2 in Robolectric and checks them through
 * their views: the category list and the first-run intro, the intro's slides and buttons, and the
 * keypad conversion screen. openConversion starts UnitActivity2 with a category index in the
 * "Clicked" extra, expands one group of its expandable list and clicks one child to reach the
 * keypad. It keeps the activity's controller in a static field for a later step. Results are read
 * as the strings shown in the input and output text views.
 */
package com.norviRel.unitConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnitActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start_listsTheCategoriesAndShowsTheIntroOnce() {
        UnitActivity a = Robolectric.buildActivity(UnitActivity.class).setup().get();
        idle();
        ListView list = a.findViewById(R.id.unitList);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Length", list.getAdapter().getItem(0));
        assertEquals("Time", list.getAdapter().getItem(9));
        // Only the first start of the category list launches the intro.
        assertEquals(IntroActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Clicking position 4 passes that index on as the "Clicked" extra of the conversion
        // screen.
        list.performItemClick(null, 4, 4);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UnitActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("Clicked", -1));

        UnitActivity again = Robolectric.buildActivity(UnitActivity.class).setup().get();
        // A second instance in the same test starts nothing, so whatever records that the intro
        // was seen must persist across activity instances.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void intro_hasThreeSlidesIgnoresBackAndClosesOnDone() {
        IntroActivity a = Robolectric.buildActivity(IntroActivity.class).setup().get();
        idle();
        ViewPager pager = a.findViewById(com.github.paolorotolo.appintro.R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // Index 2 is the last of the three slides, where the done button shows.
        pager.setCurrentItem(2);
        idle();
        Button done = a.findViewById(com.github.paolorotolo.appintro.R.id.done);
        assertEquals("Let's Go", done.getText().toString());
        done.performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    /**
     * Overwritten by each openConversion call, so it always holds the most recently built
     * conversion screen.
     */
    private static ActivityController<UnitActivity2> controller;

    private static UnitActivity2 openConversion(int unitType, int group, int child) {
        Intent intent = new Intent().putExtra("Clicked", unitType);
        controller = Robolectric.buildActivity(UnitActivity2.class, intent).setup();
        UnitActivity2 a = controller.get();
        ExpandableListView list = a.findViewById(R.id.lvExp);
        list.expandGroup(group);
        // Children of an expanded group sit between group rows in the flat list. For example, with
        // no other group expanded, group 2 child 0 is at flat position 3, after the rows of groups
        // 0, 1 and 2.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, child);
        return a;
    }

    private static String text(UnitActivity2 a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void convert_keypadBuildsTheInputAndShowsTheResult() {
        UnitActivity2 a = openConversion(0, 2, 0);
        assertEquals("Miles", text(a, R.id.UnitFrom));
        // With empty input the output already shows the factor for one mile, and 25 typed then
        // gives 25 × 1609.344 = 40233.6.
        assertEquals("1609.343994", text(a, R.id.UnitOutput));
        a.findViewById(R.id.UnitbtnTwo).performClick();
        a.findViewById(R.id.UnitbtnFive).performClick();
        assertEquals("25", text(a, R.id.UnitInput));
        assertTrue(text(a, R.id.UnitOutput).startsWith("40233.6"));

        Button point = a.findViewById(R.id.UnitbtnDecimal);
        point.performClick();
        // After one decimal point the button is greyed and made unclickable, so a second point
        // cannot be typed; clear restores it.
        assertEquals(Color.GRAY, point.getCurrentTextColor());
        assertFalse(point.isClickable());
        a.findViewById(R.id.UnitbtnClear).performClick();
        assertEquals("", text(a, R.id.UnitInput));
        assertEquals("", text(a, R.id.UnitOutput));
        assertEquals(Color.BLACK, point.getCurrentTextColor());
        assertTrue(point.isClickable());
    }

    @Test
    public void convert_backReturnsToTheListAndTemperatureUsesItsOffset() {
        UnitActivity2 a = openConversion(4, 0, 0);
        assertEquals("fahrenheit", text(a, R.id.UnitTo));
        a.findViewById(R.id.UnitbtnOne).performClick();
        a.findViewById(R.id.UnitbtnZero).performClick();
        a.findViewById(R.id.UnitbtnZero).performClick();
        // 100 becomes 212, which is 100 × 1.8 + 32, so the conversion adds an offset rather than
        // only multiplying.
        assertEquals("212.000000", text(a, R.id.UnitOutput));

        a.onBackPressed();
        idle();
        assertTrue(a.isDestroyed());
        UnitActivity2 list = controller.get();
        assertTrue(list.findViewById(R.id.lvExp).isShown());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    /**
     * Chains → Feet, Carat → Ton, Torr → PSI, HP-Meteric → Erg/s, Decade → Month, and Barrels to
     * and from Cups and Teaspoons for input 1.
     */
    @Test
    public void convert_factorsOnceWrong() {
        // Each line pins the exact output for input 1 at one category, group and child. The output
        // keeps six decimals, so a very small result reads 0.000000, while long results are
        // checked by prefix only.
        assertEquals("66.000000", text(openConversion(0, 7, 3), R.id.UnitOutput));
        assertEquals("0.000000", text(openConversion(1, 6, 4), R.id.UnitOutput));
        assertEquals("0.019337", text(openConversion(5, 3, 3), R.id.UnitOutput));
        assertEquals("7354988032.000000", text(openConversion(6, 2, 3), R.id.UnitOutput));
        assertTrue(text(openConversion(9, 0, 1), R.id.UnitOutput).startsWith("119.91"));
        assertTrue(text(openConversion(2, 2, 4), R.id.UnitOutput).startsWith("559.55"));
        assertTrue(text(openConversion(2, 2, 5), R.id.UnitOutput).startsWith("26858.7"));
        assertEquals("0.001787", text(openConversion(2, 5, 2), R.id.UnitOutput));
        assertEquals("0.000037", text(openConversion(2, 6, 2), R.id.UnitOutput));
        assertEquals("1296000.000000", text(openConversion(3, 4, 3), R.id.UnitOutput));
    }
}
