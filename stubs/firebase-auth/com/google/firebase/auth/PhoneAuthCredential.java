// Stand-in for firebase-auth (a sign-in service that isn't served here): written for this app
// from the way its code calls the library; not the library's own code.
package com.google.firebase.auth;

/** A verification id paired with the code the user typed; checked only when signing in. */
public class PhoneAuthCredential {

    private final String verificationId;
    private final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    String getVerificationId() {
        return verificationId;
    }

    String getCode() {
        return code;
    }
}
