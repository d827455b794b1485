/*
 * Login screen that checks a login id and password locally and, when the device is online, hands
 * them to the presenter, which reports back through onSuccessfullyLogin or onLoginFailure. A
 * forgot-password dialog runs a two-step Firebase phone check. The mobile step sends a code, and
 * onCodeSent switches the dialog to the OTP step, storing mVerificationId for the OTP button. A
 * successful Firebase sign-in leads to the presenter's verifyMobile, after which
 * onSuccessfullyVerify closes the dialog and opens ResetPasswordActivty with the number. The
 * dialog fields and mCallbacks stay null until showMobileVerifytDialog runs, so the phone steps
 * depend on it running first.
 */
package com.fentalin.barmalt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fentalin.barmalt.R;
import com.fentalin.barmalt.base.BaseActivity;
import com.fentalin.barmalt.interfaces.Constants;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.LoginView;
import com.fentalin.model.login.LoginResponse;
import com.fentalin.presenter.LoginPresenter;
import com.fentalin.presenter.LoginPresenterImpl;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements Constants, LoginView {
    @BindView(R.id.registerBtn)
    TextView registerBtn;
    @BindView(R.id.usernameET)
    EditText usernameET;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.loginBtn)
    Button loginBtn;

    /**
     * Created in onCreate with this activity as both constructor arguments; getLogin and
     * verifyMobile calls rely on onCreate having run.
     */
    LoginPresenter loginPresenter;
    /**
     * Reused by the register and login-success navigation; onSuccessfullyVerify builds its own
     * local Intent instead.
     */
    Intent i;

    /**
     * The forgot-password dialog. It is null until showMobileVerifytDialog runs and is replaced on
     * each run, and onSuccessfullyVerify dismisses whichever one is current.
     */
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Root content view, used as the anchor for the no-internet snack alerts.
        viewGroup = findViewById(android.R.id.content);
        // Kept for signInWithPhoneAuthCredential, which signs in with the phone credential.
        mAuth = FirebaseAuth.getInstance();
        loginPresenter = new LoginPresenterImpl(this, this);
        loginIdListener();
    }

    /*phone verify stuffs*/
    private void verifyPhone() {
        // Only builds the callbacks; verification starts when authenticatePhone passes mCallbacks
        // to verifyPhoneNumber. The dialog views used here are read when a callback fires, so
        // showMobileVerifytDialog must have bound them by then.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Firebase hands over a credential directly when it verifies without the user
                // typing the code, so the OTP step is skipped and sign-in starts at once.
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Singleton.getInstance().hideProgressDialog();
                // The Firebase message is set first and is replaced only for invalid credentials.
                // A quota failure keeps that message on the field and also shows a snackbar.
                mobileETVerify.setError(e.getLocalizedMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    mobileETVerify.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Singleton.getInstance().hideProgressDialog();
                // The OTP button combines this id with the typed code; until it is set, that
                // button only shows an error.
                mVerificationId = verificationId;
                mResendToken = token;
                // Moves the dialog from the mobile step to the OTP step by swapping the title, the
                // buttons and the input layouts.
                titleVerify.setText("Please enter otp");
                submitMobileBtn.setVisibility(View.GONE);
                submitOtpBtn.setVisibility(View.VISIBLE);
                mobileLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
            }
        };
    }

    /**
     * Built once in loginIdListener and reused every time the watcher replaces the field's
     * filters.
     */
    InputFilter filter;

    private void loginIdListener() {
        // Per character: whitespace becomes a space; any other char outside letters, digits, '@' and '.' is dropped
        filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Collects the chars kept from the edited range start..end; the existing text in
                // dest is not filtered.
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    // The pattern is matched against a one-character string, so a char matches
                    // only when it is in the set.
                    String allowedCharacters = "[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890@.]*";
                    if (Character.isWhitespace(source.charAt(i))) {
                        kept.append(' ');
                    } else if (Pattern.compile(allowedCharacters).
                            matcher(String.valueOf(source.charAt(i))).matches()) {
                        kept.append(source.charAt(i));
                    }
                }
                // Returning null accepts the input unchanged; otherwise the rebuilt text replaces
                // it. Example: pasting a, tab, b, #, c gives "a bc", with the tab turned into a
                // space and the # dropped, while typing a plain x returns null.
                return kept.toString().equals(source.subSequence(start, end).toString()) ? null : kept;
            }
        };
        usernameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and resets the filters from the trimmed text: a numeric id
                // gets a 10-char cap, anything else 60. For example, "98765" parses and gets 10,
                // while "98765a" does not and gets 60. An empty field also gets 60, since
                // parseLong rejects it.
                String loginId = usernameET.getText().toString().trim();
                if (isNumber(loginId)) {
                    // Once ten digits are present, this cap rejects any further char, so letters
                    // cannot be appended until a digit is deleted.
                    usernameET.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
                    Log.i("TAG", "afterTextChanged: " + isNumber(loginId));
                }
                if (!isNumber(loginId)) {
                    usernameET.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(60)});
                    Log.i("TAG", "afterTextChanged11: " + isNumber(loginId));
                }
            }
        });
    }

    /**
     * ButterKnife routes the three bound views here; only the login branch validates input and
     * calls the presenter.
     */
    @OnClick({R.id.loginBtn, R.id.registerBtn, R.id.forgotPasswordTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                Singleton.getInstance().hideSoftKeyboard(LoginActivity.this, view);
                String username = usernameET.getText().toString().trim();
                String password = passwordET.getText().toString().trim();
                // ANDROID_ID is sent as device_id and the saved token as device_token, while the
                // literal "1" goes in as device_type.
                String device_id = Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                String device_token = Singleton.getInstance().getDeviceToken(LoginActivity.this);

                // Validation runs before the connectivity check, so field errors show even
                // offline; the presenter is called only when both checks pass.
                if (valid(username, password)) {
                    if (!ConnectivityReceiver.isConnected(LoginActivity.this)) {
                        Singleton.getInstance().showSnackAlert(LoginActivity.this, viewGroup,
                                getResources().getString(R.string.dialog_message_no_internet));
                    } else {
                        loginPresenter.getLogin(username, password, device_id, "1", device_token);
                    }
                }

                break;
            case R.id.registerBtn:
                i = new Intent(LoginActivity.this, RegistrationActivity.class);
                startActivity(i);
                break;
            case R.id.forgotPasswordTV:
                showMobileVerifytDialog();
                break;
        }
    }

    private void authenticatePhone() {
        // The +91 prefix is added only here; validPhone and the later verifyMobile call both use
        // the bare typed digits.
        String phoneNumber = "+91" + mobileETVerify.getText().toString().trim();
        boolean isValidPhone = validPhone(mobileETVerify.getText().toString().trim());
        if (isValidPhone) {
            Singleton.getInstance().showProgressDialog(LoginActivity.this, "Loading");
            // The 60-second value is how long Firebase waits for automatic code retrieval, and
            // passing the activity ties the callbacks to its lifecycle. mCallbacks must already
            // exist, which verifyPhone in showMobileVerifytDialog ensures.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, LoginActivity.this,
                    mCallbacks);
        }
    }

    /**
     * Accepts exactly 10 characters after trimming; the empty case is checked first so that it
     * gets its own message.
     */
    private boolean validPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mobileETVerify.setError("Please enter Phone Number.");
            mobileETVerify.requestFocus();
            return false;
        }
        if (phone.length() < 10 || phone.length() > 10) {
            mobileETVerify.setError("Please enter Valid Phone Number.");
            mobileETVerify.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: an empty id, then the mobile
     * length or the email format, then an empty password. A numeric id needs at least 10 digits,
     * and the length filter already stops typing past 10.
     */
    private boolean valid(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            usernameET.setError("Please enter Email or Mobile No.");
            usernameET.requestFocus();
            return false;
        }

        if (isNumber(username)) {
            if (username.length() < 10) {
                usernameET.setError("Please enter Valid Mobile No.");
                return false;
            }
        } else if (!isNumber(username)) {
            if (!Singleton.getInstance().emailValidator(username)) {
                usernameET.setError("Please enter Valid EmailId");
                return false;
            }
        }
        // The password was trimmed, so one made only of spaces counts as empty, and the trimmed
        // form is what gets sent.
        if (TextUtils.isEmpty(password)) {
            passwordET.setError("Please enter Password");
            passwordET.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * True when Long.parseLong accepts the text, meaning digits with an optional leading sign
     * within the long range. Empty or null text throws NumberFormatException and gives false, as
     * does twenty nines, which is past the long range.
     */
    public boolean isNumber(String p) {
        try {
            Long.parseLong(p);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    public void onSuccessfullyLogin(LoginResponse loginResponse) {
        Log.i("TAG", "onSuccessfullyLogin");
        // Each value is saved under the string key shown, so anything reading it back must use the
        // same key. userid holds the user master code, not the id the user typed.
        Singleton.getInstance().saveValue(LoginActivity.this, "userid", loginResponse.getData().getUserMasterCode());
        Singleton.getInstance().saveValue(LoginActivity.this, "usertypecode", loginResponse.getData().getUserTypeCode());
        Singleton.getInstance().saveValue(LoginActivity.this, "username", loginResponse.getData().getUserMasterName());
        Singleton.getInstance().saveValue(LoginActivity.this, "logintoken", loginResponse.getData().getToken());
        Singleton.getInstance().saveValue(LoginActivity.this,"emailid",loginResponse.getData().getEmailID());
        Singleton.getInstance().saveValue(LoginActivity.this, "loginedusermobileno",
                loginResponse.getData().getUserMobileNo());

        i = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(i);
        // finish removes the login screen, so pressing back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void onLoginFailure(String msg) {
        // Shows the presenter's message in a dialog with an empty title.
        dialogNotVerified("", msg);
    }


    ViewGroup viewGroup;

    public void dialogNotVerified(String title, String message) {
        // A new dialog is built on every call, so repeated failures each get their own; OK only
        // dismisses it.
        Dialog verified = new Dialog(LoginActivity.this);
        verified.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verified.setContentView(R.layout.dialog_single_btn);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only the width, height and gravity
        // change.
        lp.copyFrom(verified.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        verified.getWindow().setAttributes(lp);
        Button okBtn = verified.findViewById(R.id.ok_btn);
        TextView msg = verified.findViewById(R.id.err_msg);
        TextView subTitle = verified.findViewById(R.id.titleMsg);
        subTitle.setText(title);
        msg.setText(message);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verified.dismiss();
            }
        });
        verified.show();
    }

    LinearLayout submitMobileBtn, submitOtpBtn;
    EditText mobileETVerify, otpETVerify;

    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private String mVerificationId;
    private FirebaseAuth mAuth;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    TextView titleVerify;
    TextInputLayout mobileLayout, otpLayout;

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The listener is registered with this activity. On success while online, the bare digits
        // go to the presenter's verifyMobile and the progress dialog stays up until
        // onSuccessfullyVerify hides it; every other path hides it here.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(LoginActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            task.getResult().getUser().getPhoneNumber();
                            if (!ConnectivityReceiver.isConnected(LoginActivity.this)) {
                                Singleton.getInstance().hideProgressDialog();
                                Singleton.getInstance().showSnackAlert(LoginActivity.this, viewGroup,
                                        getResources().getString(R.string.dialog_message_no_internet));
                            } else {
                                loginPresenter.verifyMobile(mobileETVerify.getText().toString().trim());
                            }
                        } else {
                            Singleton.getInstance().hideProgressDialog();
                            Log.i("TAG", "onComplete: " + task.getException().getLocalizedMessage());
                            // Only an invalid code is flagged on the OTP field; other failures are
                            // logged.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                otpETVerify.setError("Invalid code.");
                            }
                        }
                    }
                });
    }

    @Override
    public void onSuccessfullyVerify(String msg) {
        // Closes the progress dialog left open since sign-in, then the forgot-password dialog, and
        // passes the typed digits as the Mobile extra; the login screen stays on the back stack.
        Singleton.getInstance().hideProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        Intent i = new Intent(LoginActivity.this,ResetPasswordActivty.class);
        i.putExtra("Mobile",mobileETVerify.getText().toString().trim());
        startActivity(i);
    }

    public void showMobileVerifytDialog() {
        // Creates a fresh dialog and rebinds every dialog field on each call, so the fields always
        // point at the latest dialog's views.
        dialog = new Dialog(LoginActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_phone_verify);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        mobileETVerify = dialog.findViewById(R.id.mobileET);
        otpETVerify = dialog.findViewById(R.id.otpET);
        titleVerify = dialog.findViewById(R.id.titleTV);
        mobileLayout = dialog.findViewById(R.id.mobileLayout);
        otpLayout = dialog.findViewById(R.id.otpLayout);
        titleVerify.setText("Please enter mobile number");
        // Rebuilds mCallbacks for this dialog before either button can be pressed.
        verifyPhone();
        submitMobileBtn = dialog.findViewById(R.id.submitMobileBtn);
        submitOtpBtn = dialog.findViewById(R.id.submitOtpBtn);

        submitMobileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileETVerify.getText().toString().trim();
                Singleton.getInstance().hideSoftKeyboard(LoginActivity.this, view);
                authenticatePhone();
            }
        });

        submitOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpETVerify.getText().toString().trim();
                Singleton.getInstance().hideSoftKeyboard(LoginActivity.this, view);
                String code = otpETVerify.getText().toString().trim();
                // Needs exactly six characters and a verification id from onCodeSent; anything
                // else leaves the dialog on this step and shows an error.
                if ((code.length() == 6) && !TextUtils.isEmpty(mVerificationId)) {
                    Singleton.getInstance().showProgressDialog(LoginActivity.this,
                            "Authenticating Otp");
                    // Combines the stored verification id with the typed code; Firebase checks the
                    // result during signInWithPhoneAuthCredential.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
                    signInWithPhoneAuthCredential(credential);
                } else {
                    otpETVerify.setError("Please edit 6 digits otp");
                    otpETVerify.requestFocus();
                }
            }
        });

        dialog.show();
    }
}
