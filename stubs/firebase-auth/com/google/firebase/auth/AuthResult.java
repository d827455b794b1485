// Stand-in for firebase-auth (a sign-in service that isn't served here): written for this app
// from the way its code calls the library; not the library's own code.
package com.google.firebase.auth;

/** The result of a successful sign-in. */
public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
