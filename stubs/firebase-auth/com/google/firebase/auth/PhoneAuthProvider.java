// Stand-in for firebase-auth (a sign-in service that isn't served here): written for this app
// from the way its code calls the library; not the library's own code.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Phone verification without a network. verifyPhoneNumber checks the number (E.164: '+', then
 * 8 to 15 digits, the first not 0), makes a random 6-digit code and a new verification id,
 * "sends" the code as an SMS would reach the phone by writing it to the log:
 * <pre>I/FirebaseAuthStub: SMS to +919876543210: 123456 is your verification code</pre>
 * then calls onCodeSent on the main thread and, after the given timeout,
 * onCodeAutoRetrievalTimeOut. The code is never retrieved automatically, so
 * onVerificationCompleted is not called. A malformed number gets onVerificationFailed with a
 * {@link FirebaseAuthInvalidCredentialsException}. Callbacks are dropped once the activity is
 * finishing or destroyed. Verifications are kept in memory for the life of the process.
 */
public class PhoneAuthProvider {

    static final String LOG_TAG = "FirebaseAuthStub";

    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{7,14}");

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    /** Verification id to its number and code. */
    private static final Map<String, String[]> VERIFICATIONS = new HashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit,
                                  final Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        if (phoneNumber == null || !E164.matcher(phoneNumber).matches()) {
            Log.w(LOG_TAG, "Rejected phone number " + phoneNumber);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAlive(activity)) {
                        callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                                "The phone number " + phoneNumber + " is not a valid number in"
                                        + " E.164 form: '+', the country code, then the"
                                        + " subscriber number, 8 to 15 digits in all."));
                    }
                }
            });
            return;
        }

        final String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        synchronized (VERIFICATIONS) {
            VERIFICATIONS.put(verificationId, new String[]{phoneNumber, code});
        }
        Log.i(LOG_TAG, "SMS to " + phoneNumber + ": " + code + " is your verification code");

        final ForceResendingToken token = new ForceResendingToken();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isAlive(activity)) {
                    callbacks.onCodeSent(verificationId, token);
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAlive(activity)) {
                    callbacks.onCodeAutoRetrievalTimeOut(verificationId);
                }
            }
        }, unit.toMillis(timeout));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The verified number when the code is the one sent for the verification id, else null. */
    static String checkCode(String verificationId, String code) {
        String[] entry;
        synchronized (VERIFICATIONS) {
            entry = verificationId == null ? null : VERIFICATIONS.get(verificationId);
        }
        if (entry == null || code == null || !entry[1].equals(code)) {
            return null;
        }
        return entry[0];
    }

    private static boolean isAlive(Activity activity) {
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }

    /** Handed to onCodeSent; the app keeps it but never resends with it. */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }

    /** What happens to a verification; the app subclasses it anonymously. */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
