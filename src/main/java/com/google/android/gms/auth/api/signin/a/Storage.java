/*
 * Reads saved sign-in data from one process-wide store over a private SharedPreferences file. The
 * entry under "defaultGoogleSignInAccount" holds a value that, joined as "prefix:value", names a
 * second entry holding the JSON of an account or of options. The public getters read that value
 * first, then the JSON, and parse it. A missing, empty or unparsable entry gives null. Preference
 * reads go through the instance lock, and building the instance goes through the static lock.
 */
package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class Storage {
    private static Storage instance;
    private static final Lock staticLock;
    private final SharedPreferences prefs;
    private final Lock lock;

    static {
        staticLock = new ReentrantLock();
    }

    private Storage(Context context) {
        this.lock = new ReentrantLock();
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    private final GoogleSignInAccount getGoogleSignInAccount(String value) {
        if (!TextUtils.isEmpty(value)) {
            // A stored value "abc" leads to the key "googleSignInAccount:abc". A null or empty
            // value skips the read.
            value = getFromStore(storageKey("googleSignInAccount", value));
            if (value != null) {
                try {
                    return GoogleSignInAccount.fromJson(value);
                } catch (JSONException e) {
                    // An unparsable entry is treated as missing.
                }
            }
        }
        return null;
    }

    public static Storage getInstance(Context context) {
        Preconditions.checkNotNull(context);
        staticLock.lock();
        try {
            // Only the first call builds the instance, from the application context. Later calls
            // return it, whatever context they pass.
            if (instance == null) {
                instance = new Storage(context.getApplicationContext());
            }
            return instance;
        } finally {
            staticLock.unlock();
        }
    }

    private static String storageKey(String prefix, String suffix) {
        return prefix + ":" + suffix;
    }

    private final GoogleSignInOptions getGoogleSignInOptions(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = getFromStore(storageKey("googleSignInOptions", value));
            if (value != null) {
                try {
                    return GoogleSignInOptions.fromJson(value);
                } catch (JSONException e) {
                    // An unparsable entry is treated as missing.
                }
            }
        }
        return null;
    }

    private final String getFromStore(String key) {
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    public final GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        return getGoogleSignInAccount(getFromStore("defaultGoogleSignInAccount"));
    }

    public final GoogleSignInOptions getSavedDefaultGoogleSignInOptions() {
        // This reads the same default key as the account getter, since that one value names both
        // the account entry and the options entry.
        return getGoogleSignInOptions(getFromStore("defaultGoogleSignInAccount"));
    }
}
