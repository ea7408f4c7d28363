/*
 * Robolectric tests for LockActivity's password screens, chosen by the "settings_id" extra.
 * "pass_config" sets the app and master passwords, "pass_enter" unlocks the files, and
 * "pass_change" replaces the app password once the master password is given. All state lives in
 * the default SharedPreferences under "appPass", "masterPass", "isPassSet" and "isPassEnabled".
 * UnitActivity's files menu reads the last two to choose between FileActivity and the unlock
 * screen. Helpers type into views and click buttons, then idle the main looper so posted work and
 * toasts land before the asserts.
 */
package com.norviRel.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.norviRel.unitConverter.FileActivity;
import com.norviRel.unitConverter.R;
import com.norviRel.unitConverter.UnitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    private static void idle() {
        // Runs everything queued on the paused main looper; activity setup and clicks post work
        // there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static LockActivity open(String settingsId) {
        Intent intent = new Intent().putExtra("settings_id", settingsId);
        // Each call builds a new activity, so the screens share state only through the
        // preferences.
        LockActivity a = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static void type(LockActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static LockActivity configure(String appPass, String master1, String master2) {
        LockActivity a = open("pass_config");
        type(a, R.id.pass_configETNewPass, appPass);
        type(a, R.id.pass_configETNewMP1, master1);
        type(a, R.id.pass_configETNewMP2, master2);
        // The app password goes in first, then the master password twice; one click on set does
        // the whole setup.
        a.findViewById(R.id.pass_configBTSetPass).performClick();
        idle();
        return a;
    }

    private static LockActivity login(String pass) {
        LockActivity a = open("pass_enter");
        type(a, R.id.pass_enterETEnterPass, pass);
        a.findViewById(R.id.pass_enterBTLogin).performClick();
        idle();
        return a;
    }

    /** Opens the hidden files the way the launcher's menu does and returns the screen it starts. */
    private static Intent wayIn() {
        UnitActivity launcher = Robolectric.buildActivity(UnitActivity.class).setup().get();
        idle();
        // The first launcher in a test starts the intro and clears isFirstStart. This drops that
        // intent, or gets null on later calls, so the intent read below comes from the menu.
        shadowOf(launcher).getNextStartedActivity();
        Toolbar bar = launcher.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // Runs the files item as if the user chose it, which goes through
        // UnitActivity.onOptionsItemSelected.
        bar.getMenu().performIdentifierAction(R.id.files, 0);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void setup_storesDerivedPasswordsAndTurnsTheLockOn() {
        // Before any setup isPassSet is false, so the way in goes straight to FileActivity.
        assertEquals(FileActivity.class.getName(), wayIn().getComponent().getClassName());

        LockActivity a = configure("1234", "master", "master");
        assertTrue(a.isFinishing());
        assertEquals("Password Configured Successfully", ShadowToast.getTextOfLatestToast());
        String stored = prefs().getString("appPass", "");
        // The stored value holds a "$" and not "1234", so a derived form is kept instead of the
        // typed text.
        assertTrue(stored.contains("$"));
        assertFalse(stored.contains("1234"));
        // The default "master" makes a missing key fail too: an absent masterPass would return
        // text that contains "master".
        assertFalse(prefs().getString("masterPass", "master").contains("master"));
        assertTrue(prefs().getBoolean("isPassSet", false));
        assertTrue(prefs().getBoolean("isPassEnabled", false));

        Intent in = wayIn();
        // With both flags now true, the menu goes through LockActivity and asks for "pass_enter".
        assertEquals(LockActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("pass_enter", in.getStringExtra("settings_id"));
    }

    @Test
    public void setup_rejectsAnEmptyAppPasswordAndDifferingMasterPasswords() {
        // An empty app password keeps the screen open and writes nothing; the null default proves
        // "appPass" is absent.
        LockActivity a = configure("", "master", "master");
        assertFalse(a.isFinishing());
        assertNull(prefs().getString("appPass", null));
        assertFalse(prefs().getBoolean("isPassSet", false));

        // Matching app password but two different master entries: pass_configTVMPNotMatching shows
        // and no flag is set.
        a = configure("1234", "master", "other");
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pass_configTVMPNotMatching).getVisibility());
        assertFalse(prefs().getBoolean("isPassSet", false));
    }

    @Test
    public void unlock_opensTheFilesOnlyForTheRightPassword() {
        configure("1234", "master", "master");
        // A wrong password shows pass_enterTVInvalidPass and starts nothing.
        LockActivity a = login("4321");
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pass_enterTVInvalidPass).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Empty input is refused without showing the invalid-password text, which stays INVISIBLE
        // on a fresh screen.
        a = login("");
        assertFalse(a.isFinishing());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.pass_enterTVInvalidPass).getVisibility());

        // The right password finishes the lock screen and starts FileActivity.
        a = login("1234");
        assertTrue(a.isFinishing());
        assertEquals(FileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void change_needsTheMasterPasswordAndReplacesTheAppPassword() {
        configure("1234", "master", "master");
        LockActivity enter = open("pass_enter");
        enter.findViewById(R.id.pass_enterBTForgetPass).performClick();
        // The forgot button starts LockActivity again with "pass_change".
        Intent forgot = shadowOf(enter).getNextStartedActivity();
        assertEquals("pass_change", forgot.getStringExtra("settings_id"));

        LockActivity a = open("pass_change");
        // The app password "1234" typed as the old master password is refused, so the two
        // passwords are checked separately.
        type(a, R.id.pass_changeETEnterOldMasterPass, "1234");
        type(a, R.id.pass_changeETNewPass1, "5678");
        type(a, R.id.pass_changeETNewPass2, "5678");
        a.findViewById(R.id.pass_changeBTChangePass).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.pass_changeTVInvalidOldMasterPass).getVisibility());

        type(a, R.id.pass_changeETEnterOldMasterPass, "master");
        // The right master password with differing new passwords shows pass_changeTVNewNotMatching
        // and keeps the screen open.
        type(a, R.id.pass_changeETNewPass2, "5679");
        a.findViewById(R.id.pass_changeBTChangePass).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.pass_changeTVNewNotMatching).getVisibility());
        assertFalse(a.isFinishing());

        type(a, R.id.pass_changeETNewPass2, "5678");
        a.findViewById(R.id.pass_changeBTChangePass).performClick();
        assertTrue(a.isFinishing());
        // After the change, the old app password no longer unlocks and the new one opens the
        // files.
        assertFalse(login("1234").isFinishing());
        assertTrue(login("5678").isFinishing());
    }

    @Test
    public void settings_switchOpensSetupThenTurnsTheLockOff() {
        // FileActivity is built directly, without going through the lock.
        FileActivity files = Robolectric.buildActivity(FileActivity.class).setup().get();
        idle();
        Toolbar bar = files.findViewById(android.support.v7.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        idle();
        // The settings dialog is the only fragment at this point, so index 0 finds it.
        SettingsFragment settings = (SettingsFragment) files.getSupportFragmentManager().getFragments().get(0);
        Switch lock = settings.getDialog().findViewById(R.id.swEnablePass);
        // The change-password item stays disabled while no password is set.
        assertFalse(settings.getDialog().findViewById(R.id.settings_changePass).isEnabled());
        // With no password set, turning the switch on starts setup with "pass_config" rather than
        // enabling a lock.
        lock.performClick();
        Intent setup = shadowOf(files).getNextStartedActivity();
        assertEquals("pass_config", setup.getStringExtra("settings_id"));

        configure("1234", "master", "master");
        bar.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        idle();
        // The second dialog is found by the tag "", the tag the settings item shows it under.
        settings = (SettingsFragment) files.getSupportFragmentManager().findFragmentByTag("");
        lock = settings.getDialog().findViewById(R.id.swEnablePass);
        // After setup the switch starts checked, reflecting isPassEnabled.
        assertTrue(lock.isChecked());
        lock.performClick();
        // Turning the switch off stores isPassEnabled as false, and the menu's way in then skips
        // the lock.
        assertFalse(prefs().getBoolean("isPassEnabled", true));
        assertEquals(FileActivity.class.getName(), wayIn().getComponent().getClassName());
    }
}
