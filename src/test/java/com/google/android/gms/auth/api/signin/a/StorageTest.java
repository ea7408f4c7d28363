/*
 * Robolectric tests for Storage, which reads the default sign-in account and its options from the
 * "com.google.android.gms.signin" preferences file. The "defaultGoogleSignInAccount" key holds an
 * id, and the account JSON and options JSON sit under keys with that id as suffix. Missing or
 * unparsable JSON gives null for that one value only. Storage's static cached instance is cleared
 * before each test so that it reads the current application's preferences.
 */
package com.google.android.gms.auth.api.signin.a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The sandbox keeps Storage's cached instance from test to test, but each test gets a fresh
     * application whose preferences that instance no longer reads: drop it.
     */
    @Before
    public void dropCachedInstance() throws ReflectiveOperationException {
        // The field is found by name, so renaming Storage's "instance" field makes every test here
        // fail with NoSuchFieldException.
        Field cached = Storage.class.getDeclaredField("instance");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key. commit finishes the write before returning, so the reads that follow see it.
     */
    private void store(String... keysAndValues) {
        SharedPreferences.Editor editor = app.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    @Test
    public void readsTheDefaultAccountAndItsOptions() {
        // The id "abc" sends the lookups to "googleSignInAccount:abc" and
        // "googleSignInOptions:abc".
        store("defaultGoogleSignInAccount", "abc",
                "googleSignInAccount:abc", "{\"email\":\"a@b.c\"}",
                "googleSignInOptions:abc", "{\"scopes\":[]}");
        Storage storage = Storage.getInstance(app);
        assertNotNull(storage.getSavedDefaultGoogleSignInAccount());
        assertNotNull(storage.getSavedDefaultGoogleSignInOptions());
    }

    @Test
    public void nothingStoredOrUnparsableJsonIsNull() {
        Storage storage = Storage.getInstance(app);
        assertNull(storage.getSavedDefaultGoogleSignInAccount());
        assertNull(storage.getSavedDefaultGoogleSignInOptions());

        // This storage object was made before anything was stored, yet it sees these writes, so
        // each getter reads the preferences on every call.
        store("defaultGoogleSignInAccount", "abc",
                "googleSignInAccount:abc", "{\"email\":\"a@b.c\"}",
                "googleSignInOptions:abc", "not json");
        assertNotNull(storage.getSavedDefaultGoogleSignInAccount());
        assertNull(storage.getSavedDefaultGoogleSignInOptions());
        // Only the account entry is overwritten. "{broken" fails to parse, so the account now
        // reads null while the default id stays "abc".
        store("googleSignInAccount:abc", "{broken");
        assertNull(storage.getSavedDefaultGoogleSignInAccount());
    }
}
