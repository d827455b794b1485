// Stand-in for firebase-auth (a sign-in service that isn't served here): written for this app
// from the way its code calls the library; not the library's own code.
package com.google.firebase.auth;

/** The signed-in user: only the verified phone number is kept. */
public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** The number that was verified, in the form it was given to verifyPhoneNumber (E.164). */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
