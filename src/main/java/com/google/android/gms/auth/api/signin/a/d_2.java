package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.ae;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Reads stored sign-in data from the "com.google.android.gms.signin" preferences through one
 * shared instance.
 */
public final class d_2 {
    private static d_2 b;
    private static final Lock a;
    private final SharedPreferences d;
    private final Lock c;

    static {
        a = new ReentrantLock();
    }

    private d_2(Context context) {
        this.c = new ReentrantLock();
        this.d = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * The default-account value is a key suffix, so "abc" looks up "googleSignInAccount:abc". A
     * null or empty value finds nothing and reads no preference.
     */
    private final GoogleSignInAccount a(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = c(a("googleSignInAccount", value));
            if (value != null) {
                try {
                    GoogleSignInAccount account = GoogleSignInAccount.a(value);
                    return account;
                } catch (JSONException e) {
                    // An unparsable entry is treated as missing.
                }
            }
        }
        return null;
    }

    /**
     * The static lock makes concurrent callers get the same instance. The application context is
     * kept so that no Activity is held.
     */
    public static d_2 a(Context context) {
        ae.a(context);
        a.lock();
        try {
            if (b == null) {
                b = new d_2(context.getApplicationContext());
            }
            d_2 storage = b;
            return storage;
        } finally {
            a.unlock();
        }
    }

    private static String a(String prefix, String suffix) {
        String separator = ":";
        // The capacity is the sum of the three lengths. String.valueOf turns a null part into
        // "null".
        return new StringBuilder((String.valueOf(prefix).length() + String.valueOf(separator).length()) + String.valueOf(suffix).length()).append(prefix).append(separator).append(suffix).toString();
    }

    private final GoogleSignInOptions b(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = c(a("googleSignInOptions", value));
            if (value != null) {
                try {
                    GoogleSignInOptions options = GoogleSignInOptions.a(value);
                    return options;
                } catch (JSONException e) {
                    // An unparsable entry is treated as missing.
                }
            }
        }
        return null;
    }

    /**
     * Each read takes the instance lock, and a missing key yields null.
     */
    private final String c(String key) {
        this.c.lock();
        try {
            String value = this.d.getString(key, null);
            return value;
        } finally {
            this.c.unlock();
        }
    }

    public final GoogleSignInAccount a() {
        return a(c("defaultGoogleSignInAccount"));
    }

    /**
     * Options are found through the same default-account value as the account.
     */
    public final GoogleSignInOptions b() {
        return b(c("defaultGoogleSignInAccount"));
    }
}
