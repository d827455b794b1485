// Stand-in for firebase-auth (a sign-in service that isn't served here): written for this app
// from the way its code calls the library; not the library's own code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Reported when a phone number is malformed or a verification code does not match its
 * verification. The app tells it apart from other failures with {@code instanceof}.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
