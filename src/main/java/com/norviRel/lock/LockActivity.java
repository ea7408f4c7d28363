/*
 * Shows one of three password screens, chosen by the 'settings_id' extra and the stored
 * 'isPassSet' flag: setting the first app and master passwords, logging in with the app password,
 * or replacing the app password after the master password is proved. Passwords are kept in default
 * shared preferences as a random salt plus a PBKDF2 value. checkPassword verifies against that
 * form and rewrites any entry still held as the typed text. A successful login opens FileActivity,
 * while the forget button restarts this activity in change mode.
 */
package com.norviRel.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.norviRel.unitConverter.FileActivity;
import com.norviRel.unitConverter.R;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LockActivity extends AppCompatActivity {
    /**
     * One editor is created in onCreate and shared by every handler; each apply() writes whatever
     * has been put on it so far.
     */
    SharedPreferences     prefs;
    SharedPreferences.Editor prefsEditor;
    Button          setPassButton;
    Button          loginButton;
    Button          changePassButton;
    Button          forgetPassButton;
    EditText        newPassField;
    EditText        newMasterPassField;
    EditText        confirmMasterPassField;

    String          settingsId;
    /**
     * Read once in onCreate and never refreshed by the handlers, so every screen works from the
     * flag as it was when the activity opened.
     */
    boolean         passSet;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        passSet = prefs.getBoolean("isPassSet", false);

        // The launching intent must carry a 'settings_id' string extra; without it the lookups
        // below throw NullPointerException.
        Bundle extras = getIntent().getExtras();
        settingsId = extras.getString("settings_id");

        // Each layout needs the flag and the id to agree. For example, 'pass_enter' with no
        // password set matches no branch, and no layout is set.
        if (passSet == false && settingsId.equals("pass_config")) {
            setContentView(R.layout.pass_config);
            setPassButton = findViewById(R.id.pass_configBTSetPass);
            setPassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newPassField = findViewById(R.id.pass_configETNewPass);
                    String appPass = newPassField.getText().toString();
                    newMasterPassField = findViewById(R.id.pass_configETNewMP1);
                    String masterPass1 = newMasterPassField.getText().toString();
                    confirmMasterPassField = findViewById(R.id.pass_configETNewMP2);
                    String masterPass2 = confirmMasterPassField.getText().toString();

                    // The app password is saved whenever it is non-empty, even if the master
                    // password check below fails; a later attempt overwrites it.
                    if (!appPass.isEmpty()) {
                        prefsEditor.putString("appPass", hashPassword(appPass));
                        prefsEditor.apply();
                    } else {
                        // An empty app password only animates its field; processing continues, so
                        // the master password checks below still run.
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .repeat(0)
                                .playOn(findViewById(R.id.pass_configETNewPass));
                    }

                    // Setup completes only when the app password is non-empty and the master
                    // password is non-empty and typed the same twice. Only then are 'isPassSet'
                    // and 'isPassEnabled' written and the screen closed.
                    if (!appPass.isEmpty() && !masterPass1.isEmpty() && masterPass1.equals(masterPass2)) {
                        prefsEditor.putString("masterPass", hashPassword(masterPass1));
                        prefsEditor.apply();
                        prefsEditor.putBoolean("isPassSet", true);
                        prefsEditor.apply();
                        prefsEditor.putBoolean("isPassEnabled", true);
                        prefsEditor.apply();

                        Toast.makeText(LockActivity.this, "Password Configured Successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Each failing condition gets its own cue, so a mismatch and an empty
                        // field can animate at the same time.
                        if (!masterPass1.equals(masterPass2)) {
                            TextView mpNotMatching = findViewById(R.id.pass_configTVMPNotMatching);
                            mpNotMatching.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.Shake)
                                    .duration(500)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.pass_configTVMPNotMatching));
                        }
                        if (masterPass1.isEmpty()) {
                            YoYo.with(Techniques.Tada)
                                    .duration(500)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.pass_configETNewMP1));
                        }
                        if (masterPass2.isEmpty()) {
                            YoYo.with(Techniques.Tada)
                                    .duration(500)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.pass_configETNewMP2));
                        }
                    }
                }
            });

            CheckBox showPass = findViewById(R.id.pass_configShowPass);
            showPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    newPassField = findViewById(R.id.pass_configETNewPass);
                    newMasterPassField = findViewById(R.id.pass_configETNewMP1);
                    confirmMasterPassField = findViewById(R.id.pass_configETNewMP2);

                    // Plain TYPE_CLASS_TEXT shows the characters, and adding
                    // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                    if (isChecked) {
                        newPassField.setInputType(InputType.TYPE_CLASS_TEXT);
                        newMasterPassField.setInputType(InputType.TYPE_CLASS_TEXT);
                        confirmMasterPassField.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        newPassField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        newMasterPassField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        confirmMasterPassField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
            });
        }

        if (passSet == true && settingsId.equals("pass_enter")) {
            setContentView(R.layout.pass_enter);
            loginButton = findViewById(R.id.pass_enterBTLogin);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText enterPassField = findViewById(R.id.pass_enterETEnterPass);
                    String enteredPass = enterPassField.getText().toString();
                    // The stored value is checked before the empty test, so empty input reaches
                    // the animation only when checkPassword rejects it.
                    if (checkPassword("appPass", enteredPass)) {
                        // finish() only marks this activity to close, so the startActivity below
                        // still runs and FileActivity replaces the lock screen.
                        finish();
                        Intent intent = new Intent(LockActivity.this, FileActivity.class);
                        startActivity(intent);
                    } else if (enteredPass.isEmpty()) {
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .repeat(0)
                                .playOn(findViewById(R.id.pass_enterETEnterPass));
                    } else{
                        // The label is made visible and stays visible on later attempts, since
                        // nothing on this screen hides it again.
                        TextView invalidPassword = findViewById(R.id.pass_enterTVInvalidPass);
                        invalidPassword.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.Shake)
                                .duration(500)
                                .repeat(0)
                                .playOn(findViewById(R.id.pass_enterTVInvalidPass));
                    }
                }
            });

            forgetPassButton = findViewById(R.id.pass_enterBTForgetPass);
            forgetPassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    // A forgotten app password leads to change mode, which asks for the master
                    // password instead.
                    Intent intent = new Intent(LockActivity.this, LockActivity.class);
                    intent.putExtra("settings_id", "pass_change");
                    startActivity(intent);
                }
            });

            CheckBox showPass = findViewById(R.id.pass_enterShowPass);
            showPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    EditText enterPassField = findViewById(R.id.pass_enterETEnterPass);
                    if (isChecked) {
                        enterPassField.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        enterPassField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
            });
        }

        if (passSet == true && settingsId.equals("pass_change")) {
            setContentView(R.layout.pass_change);
            changePassButton = findViewById(R.id.pass_changeBTChangePass);
            changePassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText                enterOldMasterPassField     = findViewById(R.id.pass_changeETEnterOldMasterPass);
                    String                  oldMasterPassword           = enterOldMasterPassField.getText().toString();

                    final TextView          invalidOldMasterPassword    = findViewById(R.id.pass_changeTVInvalidOldMasterPass);
                    final TextView          newNotMatching              = findViewById(R.id.pass_changeTVNewNotMatching);

                    // The new password fields are read only after the master password matches; a
                    // wrong or empty master password leaves them untouched.
                    if (checkPassword("masterPass", oldMasterPassword)) {
                        EditText enterNewPassField1 = findViewById(R.id.pass_changeETNewPass1);
                        EditText enterNewPassField2 = findViewById(R.id.pass_changeETNewPass2);

                        String newPassword1 = enterNewPassField1.getText().toString();
                        String newPassword2 = enterNewPassField2.getText().toString();

                        // Hides the error from an earlier failed try once the master password is
                        // accepted.
                        invalidOldMasterPassword.setVisibility(View.INVISIBLE);

                        // Only the app password is replaced; the master password and both flags
                        // stay as they were.
                        if (!newPassword1.isEmpty() && newPassword1.equals(newPassword2)) {

                            prefsEditor.putString("appPass", hashPassword(newPassword1));
                            prefsEditor.apply();

                            Toast.makeText(LockActivity.this, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            if(newPassword1.isEmpty()) {
                                YoYo.with(Techniques.Tada)
                                        .duration(500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.pass_changeETNewPass1));
                            }

                            if(newPassword2.isEmpty()) {
                                YoYo.with(Techniques.Tada)
                                        .duration(500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.pass_changeETNewPass2));
                            }

                            if(!newPassword1.equals(newPassword2)) {
                                newNotMatching.setVisibility(View.VISIBLE);
                            }

                            // The mismatch label is made visible only for differing entries, but
                            // the shake plays on it after every failure here, including two empty,
                            // equal fields.
                            YoYo.with(Techniques.Shake)
                                    .duration(500)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.pass_changeTVNewNotMatching));
                        }
                    } else if (oldMasterPassword.isEmpty()) {
                        // An empty master password only animates its field, and the invalid label
                        // is kept for non-empty wrong input.
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .repeat(0)
                                .playOn(findViewById(R.id.pass_changeETEnterOldMasterPass));
                    }
                    else {
                        invalidOldMasterPassword.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.Shake)
                                .duration(500)
                                .repeat(0)
                                .playOn(findViewById(R.id.pass_changeTVInvalidOldMasterPass));

                    }
                }
            });

            CheckBox showPass = findViewById(R.id.pass_changeShowPass);
            showPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    EditText oldMasterPass  = findViewById(R.id.pass_changeETEnterOldMasterPass);
                    EditText newPass1       = findViewById(R.id.pass_changeETNewPass1);
                    EditText newPass2       = findViewById(R.id.pass_changeETNewPass2);

                    if (isChecked) {
                        oldMasterPass.setInputType(InputType.TYPE_CLASS_TEXT);
                        newPass1.setInputType(InputType.TYPE_CLASS_TEXT);
                        newPass2.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        oldMasterPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        newPass1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        newPass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
            });
        }
    }

    /**
     * Returns base64(salt), then '$', then base64(derived key). A fresh 16-byte salt on each call
     * gives a different string for the same password. The 16 and 32 bytes encode to 24 and 44
     * characters, so a stored entry is 69 characters long.
     */
    private static String hashPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + "$"
                + Base64.encodeToString(derivePassword(password, salt), Base64.NO_WRAP);
    }

    private static byte[] derivePassword(String password, byte[] salt) {
        try {
            // PBKDF2 with HMAC-SHA1 runs 10000 iterations and outputs 256 bits, i.e. 32 bytes, the
            // length checkPassword expects.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            // A missing algorithm becomes an unchecked exception, so callers need no handling, and
            // it propagates out of the click handler.
            throw new IllegalStateException(e);
        }
    }

    private boolean checkPassword(String key, String entered) {
        // A missing key reads as the empty string.
        String stored = prefs.getString(key, "");
        int sep = stored.indexOf('$');
        // The salt-and-hash form is accepted only when both parts decode with lengths 16 and 32.
        // Anything else, including a typed entry that happens to contain '$', falls through to the
        // direct comparison.
        if (sep >= 0) {
            try {
                byte[] salt = Base64.decode(stored.substring(0, sep), Base64.NO_WRAP);
                byte[] expected = Base64.decode(stored.substring(sep + 1), Base64.NO_WRAP);
                if (salt.length == 16 && expected.length == 32) {
                    // Re-derives with the stored salt and compares the two arrays in full with
                    // MessageDigest.isEqual.
                    return MessageDigest.isEqual(expected, derivePassword(entered, salt));
                }
            } catch (IllegalArgumentException e) {
                // Not a derived value; compared as an older entry below.
            }
        }
        // A non-derived entry matches only when it equals the entered text exactly.
        if (!entered.equals(stored)) {
            return false;
        }
        // A non-empty match is rewritten in derived form, so the next check takes the branch
        // above. An empty stored value matches only empty input and is not written.
        if (!stored.isEmpty()) {
            prefsEditor.putString(key, hashPassword(entered));
            prefsEditor.apply();
        }
        return true;
    }
}
