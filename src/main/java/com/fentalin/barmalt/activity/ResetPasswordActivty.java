/*
 * Lets the user set a new password for the mobile number passed in the launching intent. On
 * submit, both fields are trimmed and checked in order, connectivity is checked, and
 * ResetPasswordPresenter is asked to reset the password. When success is reported through
 * onSuccessfullyResetPassword, the screen shows the message, returns to LoginActivity and
 * finishes.
 */
package com.fentalin.barmalt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.base.BaseActivity;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.ResetPasswordView;
import com.fentalin.presenter.ResetPasswordPresenter;
import com.fentalin.presenter.ResetPasswordPresenterImpl;

public class ResetPasswordActivty extends BaseActivity implements ResetPasswordView {
    @BindView(R.id.newPasswordET)
    EditText newPasswordET;
    @BindView(R.id.confirmPasswordET)
    EditText confirmPasswordET;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    ResetPasswordPresenter resetPasswordPresenter;
    ViewGroup viewGroup;
    /**
     * Read from the "Mobile" intent extra; it is null when that extra is absent.
     */
    String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity);
        ButterKnife.bind(this);
        initialization();

    }

    private void initialization() {
        // The presenter and root view are set here before any click can use them; the root view
        // anchors the offline snackbar.
        resetPasswordPresenter = new ResetPasswordPresenterImpl(this, this);
        viewGroup = findViewById(android.R.id.content);
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("Mobile");
        }
    }


    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        Singleton.getInstance().hideSoftKeyboard(ResetPasswordActivty.this, submitBtn);
        String newPassword = newPasswordET.getText().toString().trim();
        String confirmPassword = confirmPasswordET.getText().toString().trim();
        // The request is sent only when the form is valid and the device is connected.
        if (valid(newPassword, confirmPassword)) {
            if (ConnectivityReceiver.isConnected(this)) {
                resetPasswordPresenter.resetPassword(mobile, newPassword);
            } else {
                Singleton.getInstance().showSnackAlert(this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            }

        }
    }

    /**
     * Stops at the first problem, checking for an empty new password, then an empty confirmation,
     * then a mismatch, and flags and focuses the offending field. Values arrive trimmed, so "abc "
     * and "abc" match.
     */
    private boolean valid(String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordET.setError("Please enter New Password");
            newPasswordET.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordET.setError("Please Confirm New Password");
            confirmPasswordET.requestFocus();
            return false;
        } else if (!confirmPassword.equals(newPassword)) {
            confirmPasswordET.setError("Password did not match.");
            confirmPasswordET.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccessfullyResetPassword(String message) {
        // CLEAR_TOP clears the stack above an existing LoginActivity, and finish removes this
        // screen.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(ResetPasswordActivty.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
