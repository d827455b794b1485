/*
 * Tests the forgot-password flow from the login screen. verifyByCode opens the dialog, submits a
 * mobile number and enters the code that PhoneAuthTest.sentCode reports for that number with the
 * +91 prefix. One test follows a known number to ResetPasswordActivty, sets a new password and
 * logs in with it. The other checks that an unknown number is refused and that the reset form
 * rejects empty and mismatched passwords without calling resetPassword.
 */
package com.fentalin.barmalt;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import com.fentalin.barmalt.activity.LoginActivity;
import com.fentalin.barmalt.activity.ResetPasswordActivty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordTest extends AppTestCase {

    /** Opens the forgot-password dialog and gets through its code step for the mobile number. */
    private static LoginActivity verifyByCode(String mobile) {
        // setup takes the activity through create, start and resume, so its views and listeners
        // are ready.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordTV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mobileET)).setText(mobile);
        dialog.findViewById(R.id.submitMobileBtn).performClick();
        // Submitting the mobile number works asynchronously; the code step counts as ready once
        // its submit button is shown.
        await(() -> dialog.findViewById(R.id.submitOtpBtn).isShown());
        ((EditText) dialog.findViewById(R.id.otpET)).setText(PhoneAuthTest.sentCode("+91" + mobile));
        dialog.findViewById(R.id.submitOtpBtn).performClick();
        return login;
    }

    @Test
    public void codeToMobileThenNewPasswordLogsIn() {
        LoginActivity login = verifyByCode(AGENT);
        Intent next = awaitStarted(login);
        assertEquals(ResetPasswordActivty.class.getName(), next.getComponent().getClassName());
        // The verified mobile number reaches the reset screen as the "Mobile" extra.
        assertEquals(AGENT, next.getStringExtra("Mobile"));

        ResetPasswordActivty reset = Robolectric.buildActivity(ResetPasswordActivty.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.newPasswordET)).setText("Fresh@456");
        ((EditText) reset.findViewById(R.id.confirmPasswordET)).setText("Fresh@456");
        reset.findViewById(R.id.submitBtn).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(reset).getComponent().getClassName());
        assertEquals("Password reset successfully. Please log in with your new password.", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password shows that the server stored it.
        loginAs(AGENT, "Fresh@456");
    }

    @Test
    public void unknownMobileAndPasswordChecks() {
        // An unregistered number still gets through the code step; the refusal comes afterwards.
        LoginActivity login = verifyByCode("9123400000");
        await(() -> "This mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress dialog, now dismissed, and no next screen has started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The reset screen is built directly with the extra the code step would pass, so its
        // checks run without a second verification.
        ResetPasswordActivty reset = Robolectric.buildActivity(ResetPasswordActivty.class,
                new Intent(login, ResetPasswordActivty.class).putExtra("Mobile", AGENT)).setup().get();
        EditText newPassword = reset.findViewById(R.id.newPasswordET), confirm = reset.findViewById(R.id.confirmPasswordET);
        reset.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please enter New Password", newPassword.getError().toString());
        newPassword.setText("Fresh@456");
        // The empty wait lets pending main-thread work run before the next tap on submit.
        await(() -> true);
        reset.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please Confirm New Password", confirm.getError().toString());
        confirm.setText("Fresh@457");
        await(() -> true);
        reset.findViewById(R.id.submitBtn).performClick();
        assertEquals("Password did not match.", confirm.getError().toString());
        // None of the refused submissions sent a resetPassword request.
        assertNull(server.lastQuery("resetPassword"));
    }
}
