// Stand-in for the sign-in account, which is served only for AndroidX, not for this support-library
// app: parsed from its stored JSON form.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {

    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        new JSONObject(json);
        return new GoogleSignInAccount();
    }
}
