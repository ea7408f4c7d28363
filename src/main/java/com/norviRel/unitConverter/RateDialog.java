package com.norviRel.unitConverter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Asks the user to rate the app, with a choice to rate now or postpone. Both choices persist their
 * outcome in the default shared preferences.
 */
public class RateDialog extends DialogFragment {

    /** The view to show in the dialog */
    View rateView;

    /** The button that the user clicks to open the Play Store page of the app */
    Button rateNowButton;

    /** The button that the user clicks to postpone rating */
    Button laterButton;

    /** Stores the rating state and the launch counter */
    SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        rateView = inflater.inflate(R.layout.rate_dialog, container, false);
        getDialog().setTitle("Rate Application");

        // These are the app-wide default preferences, the same file other
        // getDefaultSharedPreferences callers read.
        preferences = PreferenceManager.getDefaultSharedPreferences(rateView.getContext());

        rateNowButton = rateView.findViewById(R.id.ratenow);
        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close the dialog
                RateDialog.this.getDialog().dismiss();

                // Remember that the user has rated the app
                SharedPreferences.Editor editor = preferences.edit();
                // The flag is queued before the store is opened, so it is saved even if launching
                // the page throws.
                editor.putBoolean("isRated", true);
                editor.apply();

                // Try to open the app's page in the market app
                try {
                    // The market scheme resolves only when a store app is installed; otherwise
                    // startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.norviRel.unitConverter"));
                    startActivity(intent);
                }
                // No market app to handle the intent, so open the web version of the page
                catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.norviRel.unitConverter"));
                    startActivity(intent);
                }
            }
        });

        laterButton = rateView.findViewById(R.id.later);
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close the dialog
                RateDialog.this.getDialog().dismiss();

                // Set launchTimes to three
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("launchTimes", 3);
                editor.apply();
            }
        });

        return rateView;
    }
}
