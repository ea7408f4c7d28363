package com.norviRel.unitConverter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Explains that the app needs access to the SD card (or USB storage) and, on its button, opens the
 * system folder chooser through FileActivity.requestTreeAccess so the user can grant the volume's
 * root.
 */
public class PermissionDialog extends DialogFragment {
    View rootView;
    boolean sdCard;

    /** True for the SD card, false for USB storage; set before the dialog is shown. */
    public void setSdCard(boolean sdCard) {
        this.sdCard = sdCard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.permission_dialog, container, false);
        String volume = sdCard ? "SD card" : "USB Storage";
        getDialog().setTitle(volume + " Permission");
        ((TextView) rootView.findViewById(R.id.permission_text)).setText(
                "To hide files on the " + volume + ", allow access to it: on the next screen select the root directory of the "
                        + volume + " and tap 'Select'.");

        Button button = rootView.findViewById(R.id.permission_select);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                ((FileActivity) getActivity()).requestTreeAccess();
            }
        });
        return rootView;
    }
}
