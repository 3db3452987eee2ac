/*
 * Process-wide cache that reads a stored Google sign-in account from the private SharedPreferences
 * file "com.google.android.gms.signin". getInstance lazily creates a single instance under a
 * static lock, bound to the application context. getSignInAccount first reads the default account
 * key, then reads the account JSON stored under "googleSignInAccount:" plus that key and parses
 * it. Every preference read goes through getString, which holds the per-instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import com.google.android.gms.common.internal.Preconditions;

public class SignInCache {

    private static final Lock instanceLock = new ReentrantLock();

    private static SignInCache instance;

    private final SharedPreferences prefs;

    private final Lock lock = new ReentrantLock();


    /**
     * Joins prefix and part with a colon, so ("googleSignInAccount", "abc") gives
     * "googleSignInAccount:abc".
     */
    private static final String buildKey(String prefix, String part) {
        return prefix + ":" + part;
    }

    SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // The static lock makes the null check and the creation happen as one step, so concurrent
        // callers share a single instance.
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is stored so the cached instance never keeps an Activity
                // alive.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public GoogleSignInAccount getSignInAccount() {
        String string = getString("defaultGoogleSignInAccount");
        GoogleSignInAccount account;
        // Returns null when no default key is stored, when no account JSON exists for it, or when
        // parsing throws JSONException.
        if (TextUtils.isEmpty(string)) {
            account = null;
        } else {
            String string2 = getString(buildKey("googleSignInAccount", string));
            if (string2 != null) {
                try {
                    account = GoogleSignInAccount.zab(string2);
                } catch (JSONException e) {
                    account = null;
                }
            } else {
                account = null;
            }
        }
        return account;
    }

    protected final String getString(String key) {
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

}
