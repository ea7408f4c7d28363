// Stand-in for the sign-in account, which is not served: parsed from its stored JSON form.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {

    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        new JSONObject(json);
        return new GoogleSignInAccount();
    }
}
