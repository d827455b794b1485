/*
 * Signs a user in with a phone number through Firebase phone authentication. onCreate builds the
 * verification callbacks first. A send click then validates the local number, adds the country
 * code from the picker and asks Firebase to send a code. onCodeSent stores the verification id and
 * swaps the phone layout for the OTP layout. A six-character code, or automatic verification,
 * becomes a credential for sign-in, after which the number is saved and LoginActivity starts; the
 * verification id and callbacks are state shared between the callbacks and the click handler.
 */
package com.fentalin.barmalt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.fentalin.barmalt.R;
import com.fentalin.barmalt.util.Singleton;

import java.util.concurrent.TimeUnit;

public class PhoneAuthActivity extends AppCompatActivity {

    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.mobileET)
    EditText mobileET;
    @BindView(R.id.sendConfCodeBtn)
    Button sendConfCodeBtn;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.otpET)
    EditText otpET;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.resend_button)
    Button resendButton;
    @BindView(R.id.otpLayout)
    LinearLayout otpLayout;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Obtained in onCreate and used only for the final credential sign-in.
     */
    private FirebaseAuth mAuth;
    /**
     * Created once by verifyPhone and passed to every verifyPhoneNumber call, for the first send
     * and for resends alike.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    /**
     * Set by onCodeSent and empty until then, which the submit branch checks before it builds a
     * credential.
     */
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_auth_activity);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because setting a click listener marks a view clickable;
        // this resets the resend button so it stays off until onCodeAutoRetrievalTimeOut enables
        // it.
        resendButton.setClickable(false);
        mAuth = FirebaseAuth.getInstance();
        // authenticatePhone passes mCallbacks to Firebase, so the callbacks must exist before the
        // first send click.
        verifyPhone();
    }

    /**
     * One handler serves all three buttons, dispatching on the clicked view's id.
     */
    @OnClick({R.id.sendConfCodeBtn, R.id.submit_button, R.id.resend_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendConfCodeBtn:
                Singleton.getInstance().hideSoftKeyboard(PhoneAuthActivity
                        .this, view);
                authenticatePhone();
                break;
            case R.id.submit_button:
                Singleton.getInstance().hideSoftKeyboard(PhoneAuthActivity
                        .this, view);
                String code = otpET.getText().toString().trim();
                // Rejects anything that is not exactly six characters after trimming, e.g. "12345"
                // or "1234567". It also blocks submission before onCodeSent has supplied a
                // verification id.
                if (code.length() != 6 || TextUtils.isEmpty(mVerificationId)) {
                    otpET.setError("Please edit 6 digits otp");
                    otpET.requestFocus();
                } else {
                    Singleton.getInstance().showProgressDialog(PhoneAuthActivity.this,
                            "Creating Profile");
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId,
                            code);
                    signInWithPhoneAuthCredential(credential);
                }

                break;
            case R.id.resend_button:
                // Re-sends only once onCodeAutoRetrievalTimeOut has made the button clickable.
                if (resendButton.isClickable()) {
                    Singleton.getInstance().hideSoftKeyboard(PhoneAuthActivity
                            .this, view);
                    authenticatePhone();
                }
                break;
        }
    }

    private void authenticatePhone() {
        // Joins the picker's code with its plus to the trimmed input, e.g. "+1" and "5550100" give
        // "+15550100"; only the local part is validated below.
        final String phoneNumberTxt = ccp.getSelectedCountryCodeWithPlus() + mobileET.getText()
                .toString()
                .trim();
        if (valid(mobileET.getText()
                .toString()
                .trim())) {
            Singleton.getInstance().showProgressDialog(PhoneAuthActivity.this,
                    "Loading");
            // Requests a code with a 60-second timeout tied to this activity; the outcome arrives
            // through mCallbacks.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(
                    phoneNumberTxt,
                    60,
                    TimeUnit.SECONDS,
                    PhoneAuthActivity.this,
                    mCallbacks);
        }
    }

    /**
     * Checks only the length of the trimmed local part, 7 to 15 characters inclusive, so "5550100"
     * passes and "555010" fails. On failure it flags and focuses the field.
     */
    private boolean valid(String phoneNumberTxt) {
        if (TextUtils.isEmpty(phoneNumberTxt)) {
            mobileET.setError("Please enter Phone Number.");
            mobileET.requestFocus();
            return false;
        } else if (phoneNumberTxt.length() < 7 || phoneNumberTxt.length() > 15) {
            mobileET.setError("Please enter Valid Phone Number.");
            mobileET.requestFocus();
            return false;
        }
        return true;
    }

    private void verifyPhone() {

        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Firebase verified the number without the user typing the code, so sign-in
                // happens directly; the progress dialog is closed when sign-in completes.
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Singleton.getInstance().hideProgressDialog();
                // A generic message is set first, then replaced for invalid numbers; a quota error
                // keeps it and also shows a snackbar.
                mobileET.setError(e.getLocalizedMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    mobileET.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Singleton.getInstance().hideProgressDialog();
                // Kept for the submit branch, which pairs it with the typed code to build the
                // credential.
                mVerificationId = verificationId;
                mResendToken = token;
                String text = "One Time Password(OTP) has been sent to your mobile number " + mobileET.getText()
                        .toString().trim() + " ,Please enter the same here to login";
                textView.setText(text);
                phoneLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                // Resend becomes usable only after the code-retrieval timeout, and its text color
                // changes to show this.
                resendButton.setClickable(true);
                resendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        };

    }

    /**
     * Handles credentials from both the typed code and automatic verification. On success it saves
     * the trimmed local number without the country code, then opens LoginActivity with CLEAR_TOP
     * and finishes this activity. On failure only an invalid-code error gets a message on the OTP
     * field; any other failure just closes the dialog.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(PhoneAuthActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Singleton.getInstance().hideProgressDialog();
                            Singleton.getInstance().savePhoneNumber(PhoneAuthActivity
                                            .this,
                                    mobileET.getText()
                                            .toString().trim());
                            Intent intent = new Intent(PhoneAuthActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Singleton.getInstance().hideProgressDialog();
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                otpET.setError("Invalid code.");
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back from the OTP step returns to phone entry instead of leaving; the stored
        // verification id is kept.
        if (otpLayout.getVisibility() == View.VISIBLE) {
            otpLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
