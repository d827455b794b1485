// Stand-in for firebase-auth (a sign-in service that isn't served here): written for this app
// from the way its code calls the library; not the library's own code.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Signs in with a phone credential made by {@link PhoneAuthProvider#getCredential}. The sign-in
 * succeeds only when the credential's code is the one sent for its verification id.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String number = PhoneAuthProvider.checkCode(credential.getVerificationId(), credential.getCode());
        if (number == null) {
            source.setException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code does not match the code sent for this verification."));
        } else {
            source.setResult(new AuthResult(new FirebaseUser(number)));
        }
        return source.getTask();
    }
}
