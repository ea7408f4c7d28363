// Stand-in for an update checker, which is not served and whose store can't be reached: a stand-in
// store reports the latest version name, and knows no newer version unless a test sets one. When
// that is newer than the installed version name, a dialog with the given texts is shown.
package com.github.a.a;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.github.a.a.a.UpdateFrom;

public class AppUpdater {

    /** The latest version name the stand-in store reports; null while it knows none newer. */
    private static String storeVersion;

    private final Context context;
    private UpdateFrom source;
    private String title;
    private String content;
    private String updateText;
    private String dismissText;
    private String doNotShowText;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /** For tests only: the version name the stand-in store reports from now on. */
    public static void setStoreVersion(String version) {
        storeVersion = version;
    }

    /** The source whose store page the update button opens. */
    public AppUpdater setUpdateFrom(UpdateFrom source) {
        this.source = source;
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        this.title = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.content = content;
        return this;
    }

    /** The update button's text; null gives no such button. */
    public AppUpdater setButtonUpdate(String updateText) {
        this.updateText = updateText;
        return this;
    }

    /** The dismiss button's text; null gives no such button. */
    public AppUpdater setButtonDismiss(String dismissText) {
        this.dismissText = dismissText;
        return this;
    }

    /** The do-not-show-again button's text; null gives no such button. */
    public AppUpdater setButtonDoNotShowAgain(String doNotShowText) {
        this.doNotShowText = doNotShowText;
        return this;
    }

    /** Asks the store for the latest version and shows the dialog when it is newer. */
    public void start() {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while it runs.
            throw new IllegalStateException(e);
        }
        final SharedPreferences prefs = context.getSharedPreferences("update_prompt", Context.MODE_PRIVATE);
        if (storeVersion == null || !isNewer(storeVersion, installed) || prefs.getBoolean("doNotShow", false)) {
            return;
        }
        // Each button closes the dialog after its own action.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content);
        if (updateText != null) {
            builder.setPositiveButton(updateText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openStorePage();
                }
            });
        }
        if (dismissText != null) {
            builder.setNegativeButton(dismissText, null);
        }
        if (doNotShowText != null) {
            builder.setNeutralButton(doNotShowText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    prefs.edit().putBoolean("doNotShow", true).apply();
                }
            });
        }
        builder.show();
    }

    /** The store app's page first, the web page when no store app handles it. */
    private void openStorePage() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(source.appPage(context.getPackageName()))));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(source.webPage(context.getPackageName()))));
        }
    }

    /** Compares dot-separated numbers part by part; a missing part counts as 0. */
    private static boolean isNewer(String latest, String installed) {
        String[] latestParts = latest.split("\\.");
        String[] installedParts = installed.split("\\.");
        for (int k = 0; k < Math.max(latestParts.length, installedParts.length); k++) {
            int latestPart = k < latestParts.length ? Integer.parseInt(latestParts[k]) : 0;
            int installedPart = k < installedParts.length ? Integer.parseInt(installedParts[k]) : 0;
            if (latestPart != installedPart) {
                return latestPart > installedPart;
            }
        }
        return false;
    }
}
