// Stand-in for Firebase Auth (firebase-auth isn't served here): a sign-in credential from a
// provider's tokens.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
