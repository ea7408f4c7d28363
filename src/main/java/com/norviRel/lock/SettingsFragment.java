/*
 * A settings dialog with a switch for the password lock and a button to change the password, both
 * driven by default shared preferences. The switch reflects 'isPassEnabled'. Turning it on before
 * any password exists dismisses the dialog and opens LockActivity in setup mode, which writes the
 * flags itself on success.
 */
package com.norviRel.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import com.norviRel.unitConverter.R;

public class SettingsFragment extends DialogFragment {
    View                rootView;
    SharedPreferences   prefs;
    Switch              enablePassSwitch;
    Button              changePassButton;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.settings, container, false);

        getDialog().setTitle("Settings");

        prefs = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());

        enablePassSwitch = rootView.findViewById(R.id.swEnablePass);
        // The switch starts from the stored preference, not from its layout default.
        enablePassSwitch.setChecked(prefs.getBoolean("isPassEnabled", false));

        changePassButton = rootView.findViewById(R.id.settings_changePass);
        // Changing is possible only after setup has stored a password.
        if (prefs.getBoolean("isPassSet", false)) {
            changePassButton.setEnabled(true);
        } else {
            changePassButton.setEnabled(false);
        }

        enablePassSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a password exists, the switch state is stored directly in either direction.
                if (prefs.getBoolean("isPassSet", false)) {
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("isPassEnabled", enablePassSwitch.isChecked());
                    prefsEditor.apply();
                }

                // No password yet: enabling the lock opens the setup screen
                if (!prefs.getBoolean("isPassSet", false) && enablePassSwitch.isChecked()) {
                    // Until setup succeeds, 'isPassEnabled' is not written here, so cancelling
                    // setup leaves it false and the switch shows off the next time the dialog
                    // opens.
                    getDialog().dismiss();
                    Intent intent = new Intent(rootView.getContext(), LockActivity.class);
                    intent.putExtra("settings_id", "pass_config");
                    startActivity(intent);
                }
            }
        });

        changePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change screen asks for the master password before any change is saved.
                getDialog().dismiss();
                Intent intent = new Intent(rootView.getContext(), LockActivity.class);
                intent.putExtra("settings_id", "pass_change");
                startActivity(intent);
            }
        });

        return rootView;
    }
}
