// Stand-in for Firebase Auth (firebase-auth isn't served here, no Firebase server): signing in
// with a credential succeeds when it carries an id token and fails without one.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any non-empty id token succeeds without a server check, and no signed-in user is kept.
        if (TextUtils.isEmpty(credential.idToken)) {
            return Tasks.forException(new FirebaseException("The credential has no id token"));
        }
        return Tasks.forResult(new AuthResult() {});
    }
}
