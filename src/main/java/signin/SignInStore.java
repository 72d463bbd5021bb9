/*
 * Keeps one process-wide store over a SharedPreferences file and reads the default signed-in
 * account from it. getInstance creates the store under a static lock on first use.
 * getSignInAccount then does a two-step lookup: the default entry names an account, which buildKey
 * turns into the key holding that account's stored string.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.q_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInStore {
    private static SignInStore instance;
    private static final Lock instanceLock = new ReentrantLock();
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences preferences;

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    SignInStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInStore getInstance(Context context) {
        com.google.android.gms.common.internal.q_2.l(context);
        Lock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // Uses the application context so the singleton does not hold the caller's own
                // context; contexts passed after creation are ignored.
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    private static final String buildKey(String prefix, String key) {
        // Joins as prefix:key, e.g. ("googleSignInAccount", "abc") gives
        // "googleSignInAccount:abc"; capacity counts both parts plus one for the colon, and a null
        // key becomes "null".
        int n = String.valueOf(key).length();
        int n2 = prefix.length();
        return new StringBuilder(1 + n + n2).append(prefix).append(":").append(key).toString();
    }

    public GoogleSignInAccount getSignInAccount() {
        String string = this.getString("defaultGoogleSignInAccount");
        GoogleSignInAccount googleSignInAccount = null;
        // An empty or missing default entry returns null before the second lookup.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        string = this.getString(SignInStore.buildKey("googleSignInAccount", string));
        if (string != null) {
            try {
                googleSignInAccount = GoogleSignInAccount.Q(string);
            }
            // An unparsable stored account is treated as absent.
            catch (JSONException jSONException) {}
        }
        return googleSignInAccount;
    }

    protected final String getString(String string) {
        // Each read holds the instance lock, released in finally even if getString throws.
        this.lock.lock();
        try {
            string = this.preferences.getString(string, null);
            return string;
        }
        finally {
            this.lock.unlock();
        }
    }
}
