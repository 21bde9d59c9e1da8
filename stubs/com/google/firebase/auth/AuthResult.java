// Stand-in for Firebase Auth (firebase-auth isn't served here): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
