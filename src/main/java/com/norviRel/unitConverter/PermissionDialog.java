package com.norviRel.unitConverter;

import android.support.v4.app.DialogFragment;

// SHIM: replaced under the file-screen issue.
public class PermissionDialog extends DialogFragment {
    public void setSdCard(boolean sdCard) {
    }
}
