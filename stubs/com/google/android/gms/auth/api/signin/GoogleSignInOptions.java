// Stand-in for the sign-in options, which are served only for AndroidX, not for this support-library
// app: parsed from their stored JSON form.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {

    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        new JSONObject(json);
        return new GoogleSignInOptions();
    }
}
