package com.norviRel.unitConverter;

import android.support.v4.app.DialogFragment;

// SHIM: replaced under the menu issue.
public class AboutDialog extends DialogFragment {
}
