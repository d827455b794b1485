/*
 * Drives PhoneAuthActivity from entering a number to entering the code, checking each refusal and
 * the resend. sentCode reads the message PhoneAuthProvider.verifyPhoneNumber logs under the
 * FirebaseAuthStub tag and returns its six-digit code. A correct code opens LoginActivity and
 * saves the number through Singleton.
 */
package com.fentalin.barmalt;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.barmalt.activity.LoginActivity;
import com.fentalin.barmalt.activity.PhoneAuthActivity;
import com.fentalin.barmalt.util.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneAuthTest extends AppTestCase {

    /** The code the firebase-auth stand-in last texted, checking it went to the given number. */
    static String sentCode(String number) {
        // The last entry is the newest SMS; if nothing has been logged, get(-1) throws instead of
        // returning a code.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("FirebaseAuthStub");
        String last = sms.get(sms.size() - 1).msg;
        assertTrue(last, last.startsWith("SMS to " + number + ": "));
        // The log line "SMS to +919876543210: 123456 is your verification code" becomes "123456".
        return last.replaceAll(".*: (\\d{6}) is your verification code", "$1");
    }

    @Test
    public void verifiedNumberIsSavedAndLoginOpens() {
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.mobileET)).setText("9876543210");
        phone.findViewById(R.id.sendConfCodeBtn).performClick();
        await(() -> phone.findViewById(R.id.otpLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, phone.findViewById(R.id.phoneLayout).getVisibility());
        assertTrue(((TextView) phone.findViewById(R.id.textView)).getText().toString().contains("sent to your mobile number 9876543210"));

        ((EditText) phone.findViewById(R.id.otpET)).setText(sentCode("+919876543210"));
        phone.findViewById(R.id.submit_button).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(phone).getComponent().getClassName());
        assertEquals("9876543210", Singleton.getInstance().getPhoneNumber(phone));
    }

    @Test
    public void numberAndCodeChecksBackAndResend() {
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        EditText mobile = phone.findViewById(R.id.mobileET), otp = phone.findViewById(R.id.otpET);
        View send = phone.findViewById(R.id.sendConfCodeBtn), submit = phone.findViewById(R.id.submit_button);
        View resend = phone.findViewById(R.id.resend_button);

        send.performClick();
        assertEquals("Please enter Phone Number.", mobile.getError().toString());
        mobile.setText("987654");
        await(() -> true);
        send.performClick();
        assertEquals("Please enter Valid Phone Number.", mobile.getError().toString());
        // An empty log shows that neither refused number reached verifyPhoneNumber.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuthStub").isEmpty());

        // Seven digits pass the app's check, and "+919876543" has nine digits after '+', which
        // E164 also accepts.
        mobile.setText("9876543");
        await(() -> true);
        send.performClick();
        await(() -> otp.isShown());
        String code = sentCode("+919876543");
        otp.setText("12345");
        submit.performClick();
        assertEquals("Please edit 6 digits otp", otp.getError().toString());
        // Adding one and wrapping at a million always gives a different six-digit code; for
        // example, 999999 becomes 000000. The sign-in therefore fails.
        otp.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        await(() -> true);
        submit.performClick();
        await(() -> "Invalid code.".equals(String.valueOf(otp.getError())));

        resend.performClick(); // before auto-retrieval timed out: nothing is sent
        await(() -> true);
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAuthStub").size());
        // Moving the main looper on 60 seconds runs the delayed onCodeAutoRetrievalTimeOut, after
        // which the resend is expected to log a second SMS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        resend.performClick();
        await(() -> ShadowLog.getLogsForTag("FirebaseAuthStub").size() == 2);
        sentCode("+919876543");

        // Going back from the code screen returns to the number screen and does not close the
        // activity.
        phone.onBackPressed();
        assertEquals(View.VISIBLE, phone.findViewById(R.id.phoneLayout).getVisibility());
        assertEquals(View.GONE, phone.findViewById(R.id.otpLayout).getVisibility());
        assertFalse(phone.isFinishing());
    }
}
