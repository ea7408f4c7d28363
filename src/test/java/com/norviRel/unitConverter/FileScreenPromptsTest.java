/*
 * Drives FileActivity through Robolectric to check its first-time tip, its rate dialog, its
 * toolbar menu actions and its update prompt. Each test calls open() several times, and every open
 * builds a fresh activity, takes it through setup and drains the main looper so that posted
 * fragments and dialogs exist before anything is asserted. The default SharedPreferences outlive
 * each activity within a test, which is how the "fileTip", "launchTimes" and "isRated" values
 * carry from one open to the next. The helpers walk the view tree for visible text, send raw
 * touches, and find fragments by tag or by type.
 */
package com.norviRel.unitConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.a.a.AppUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.picker.ui.FilePickerFragment;

/** The file screen's first-time tip, rate dialog, options menu and update prompt. */
@RunWith(RobolectricTestRunner.class)
public class FileScreenPromptsTest {

    private static final String TIP = "Tap to Add Files or Folders";
    private static final String MARKET = "market://details?id=com.norviRel.unitConverter";

    /**
     * The same preference store every FileActivity in a test writes to, read here after each step
     * to see what was persisted.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void tip_outsideTapHidesItUntilNextOpen_buttonTapHidesItForGoodAndOpensPicker() {
        FileActivity first = open();
        View decor = first.getWindow().getDecorView();
        assertTrue(shows(decor, TIP));
        // A point near the left edge, away from the button, counts as an outside tap.
        tap(decor, 10, 150);
        assertFalse(shows(decor, TIP));
        assertFalse(pickerShown(first));
        // getBoolean falls back to true when the key is absent, so this holds whether the flag was
        // never written or was written as true; either way the tip must come back on the next
        // open.
        assertTrue(prefs.getBoolean("fileTip", true));

        FileActivity second = open();
        decor = second.getWindow().getDecorView();
        assertTrue(shows(decor, TIP));
        View fab = second.findViewById(R.id.fab_selectfile);
        int[] at = new int[2];
        fab.getLocationInWindow(at);
        // The touch goes to the button's centre in window coordinates, from getLocationInWindow
        // plus half its size, so it lands on the button under the tip.
        tap(decor, at[0] + fab.getWidth() / 2, at[1] + fab.getHeight() / 2);
        assertFalse(shows(decor, TIP));
        assertFalse(prefs.getBoolean("fileTip", true));
        assertTrue(pickerShown(second));

        // A third activity shows no tip, because the button tap saved "fileTip" as false.
        assertFalse(shows(open().getWindow().getDecorView(), TIP));
    }

    @Test
    public void rateDialog_seventhOpen_laterPostponesIt_rateNowEndsIt() {
        // The first six opens add no fragment tagged for rating, so rateDialog returns null each
        // time.
        for (int i = 1; i <= 6; i++) {
            assertNull(rateDialog(open()));
        }
        Dialog dialog = rateDialog(open());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.later).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Later does not clear the count but sets it to 3, so the prompt returns after four more
        // opens instead of seven.
        assertEquals(3, prefs.getInt("launchTimes", 0));

        // Counting on from 3, the fourth open after "later" asks again.
        for (int i = 1; i <= 3; i++) {
            assertNull(rateDialog(open()));
        }
        FileActivity activity = open();
        dialog = rateDialog(activity);
        dialog.findViewById(R.id.ratenow).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("isRated", false));
        // Rate now starts a view of the store app's market link for this package.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        // Once "isRated" is true, even the next open that would have counted as due shows nothing.
        assertNull(rateDialog(open()));
    }

    @Test
    public void menuShare_sendsChooserWithStoreLink() {
        FileActivity activity = open();
        menu(activity).performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.norviRel.unitConverter"));
    }

    @Test
    public void menuRating_opensStorePage() {
        FileActivity activity = open();
        menu(activity).performIdentifierAction(R.id.rating, 0);
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuAbout_showsNameAndVersion() {
        FileActivity activity = open();
        menu(activity).performIdentifierAction(R.id.about, 0);
        // The about dialog is only visible to ShadowDialog after the looper has run.
        idle();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(shows(about.getWindow().getDecorView(), "Unit Converter"));
        assertTrue(shows(about.getWindow().getDecorView(), "Version 1.0"));
    }

    @Test
    public void updatePrompt_onlyWhenStoreHasNewerVersion() {
        open();
        // On this first open the store reports no newer version, and no rate dialog is due yet, so
        // no dialog of any kind has been shown.
        assertNull(ShadowDialog.getLatestDialog());
        // The store version is static and so outlives this test, which is why the finally block
        // puts it back to null for the tests that follow.
        AppUpdater.setStoreVersion("1.1");
        try {
            open();
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertTrue(shows(update.getWindow().getDecorView(), "Update Available"));
            assertEquals("Update Now", update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertEquals("Later", update.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        } finally {
            AppUpdater.setStoreVersion(null);
        }
    }

    /**
     * setup() runs create, start, resume and makes the window visible; idle() then runs whatever
     * those steps posted.
     */
    private static FileActivity open() {
        FileActivity activity = Robolectric.buildActivity(FileActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs every task queued on the main looper right now, including work posted by clicks and by
     * dialog shows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The toolbar sits under appcompat's action_bar id, and its menu lets items be fired by id
     * without opening the overflow.
     */
    private static Menu menu(FileActivity activity) {
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    private static Dialog rateDialog(FileActivity activity) {
        RateDialog rate = (RateDialog) activity.getSupportFragmentManager().findFragmentByTag("Rate Me Please");
        // Null when no fragment with that tag was added, and also when the fragment has no dialog.
        return rate == null ? null : rate.getDialog();
    }

    private static boolean pickerShown(FileActivity activity) {
        // The picker counts as shown as soon as any fragment of its type is in the activity's
        // manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilePickerFragment) {
                return true;
            }
        }
        return false;
    }

    /** A finger down and up at one point of the window. */
    private static void tap(View decor, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the up event is stamped 50 ms later, so the pair
        // reads as a short tap rather than a long press.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets click handlers that the touch posted run before the caller asserts.
        idle();
    }

    /** Whether a shown text view under root has exactly this text. */
    private static boolean shows(View root, String text) {
        // isShown is false when the view or any ancestor is not visible. Equality is exact, so a
        // longer text that only contains the wanted one does not match.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // A depth-first search that returns at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
