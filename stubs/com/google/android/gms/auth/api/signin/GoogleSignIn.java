// Stand-in for Google Sign-In (needs Google Play services, which can't run here): reads the picked
// account from the sign-in result Intent (extra "googleSignInAccount") and keeps it signed in on the
// device (SharedPreferences "google_sign_in") until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED in the real library. */
    private static final int SIGN_IN_CANCELLED = 12501;

    /** The application context of the last client made; the result Intent brings none. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // getSignedInAccountFromIntent writes with this stored context, so getClient must be
        // called first; the real library needs no such order.
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(appContext, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = storage(context);
        if (!prefs.getBoolean("signedIn", false)) {
            return null;
        }
        return new GoogleSignInAccount(prefs.getString("id", null),
                prefs.getString("displayName", null), prefs.getString("email", null),
                prefs.getString("photoUrl", null), prefs.getString("idToken", null));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Any result without the account extra is reported as cancelled; the real library can give
        // other codes.
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        storage(appContext).edit()
                .putBoolean("signedIn", true)
                .putString("id", account.getId())
                .putString("displayName", account.getDisplayName())
                .putString("email", account.getEmail())
                .putString("photoUrl", account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString())
                .putString("idToken", account.getIdToken())
                .apply();
        return Tasks.forResult(account);
    }

    static SharedPreferences storage(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
