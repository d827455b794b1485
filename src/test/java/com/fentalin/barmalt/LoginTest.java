/*
 * Tests login through LoginActivity. One test logs in an agent by e-mail, checks the fields of the
 * login request and the session values stored in Singleton, then opens MainActivity on the price
 * quote screen. The other runs the field checks in order, then a server refusal through
 * refusedLogin, then an offline attempt, and checks that none of them sends a request or starts a
 * screen.
 */
package com.fentalin.barmalt;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.barmalt.activity.LoginActivity;
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.fragment.PriceQuoteAgentFragment;
import com.fentalin.barmalt.util.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    @Test
    public void agentLogsInByEmailAndReachesPriceQuote() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fixed device id and push token make the device fields of the login request checkable.
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        Singleton.getInstance().saveDeviceToken(login, "push-token-7");
        EditText loginId = login.findViewById(R.id.usernameET);
        for (char c : "ravi.agent@broker.example".toCharArray()) {
            loginId.append(String.valueOf(c)); // typed key by key, through the field's input filters
        }
        ((EditText) login.findViewById(R.id.passwordET)).setText(AGENT_PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = awaitStarted(login);

        Map<String, String> sent = server.lastQuery("login");
        assertEquals("ravi.agent@broker.example", sent.get("loginid"));
        assertEquals("device-7", sent.get("device_id"));
        // The login request sends device type "1".
        assertEquals("1", sent.get("device_type"));
        assertEquals("push-token-7", sent.get("device_token"));
        Singleton session = Singleton.getInstance();
        assertEquals("2", session.getValue(login, "userid"));
        assertEquals("2", session.getValue(login, "usertypecode"));
        assertEquals("Ravi Kumar", session.getValue(login, "username"));
        assertEquals("ravi.agent@broker.example", session.getValue(login, "emailid"));
        assertEquals(AGENT, session.getValue(login, "loginedusermobileno"));
        // Only the length of the login token is checked, since its value varies.
        assertEquals(32, session.getValue(login, "logintoken").length());
        // A successful login finishes the login screen as it starts the next one.
        assertTrue(login.isFinishing());

        // MainActivity is built from the intent that login started, as the app would open it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof PriceQuoteAgentFragment);
        assertTrue(main.getSupportActionBar().getTitle().toString().contains("Quote"));
    }

    @Test
    public void loginChecksServerRefusalAndOffline() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText loginId = login.findViewById(R.id.usernameET), password = login.findViewById(R.id.passwordET);

        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("Please enter Email or Mobile No.", loginId.getError().toString());
        // A value with @ but no domain suffix fails the e-mail check; the next one, nine digits,
        // fails the mobile check.
        loginId.setText("ravi@broker");
        clickLogin(login);
        assertEquals("Please enter Valid EmailId", loginId.getError().toString());
        loginId.setText("987650000");
        clickLogin(login);
        assertEquals("Please enter Valid Mobile No.", loginId.getError().toString());
        loginId.setText(AGENT);
        clickLogin(login);
        assertEquals("Please enter Password", password.getError().toString());
        // None of the failed checks reached the server.
        assertNull(server.lastQuery("login"));

        assertEquals("Invalid login id or password", refusedLogin(AGENT, "Wrong@123"));

        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Map<String, String> lastSent = server.lastQuery("login");
        password.setText(AGENT_PASSWORD);
        clickLogin(login);
        await(() -> login.findViewById(R.id.snackbar_text) != null);
        assertEquals(login.getString(R.string.dialog_message_no_internet),
                ((TextView) login.findViewById(R.id.snackbar_text)).getText().toString());
        // The same map object means no new login request was recorded while offline.
        assertSame(lastSent, server.lastQuery("login"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Logs in through LoginActivity and returns the message of the dialog that the refusal shows. */
    static String refusedLogin(String loginId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText(loginId);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        // Waits for the error dialog that the refusal opens; login stays on screen and starts
        // nothing.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.err_msg) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.err_msg)).getText().toString();
    }

    /** Lets the debouncing click listener take the next tap, then taps login. */
    private static void clickLogin(LoginActivity login) {
        await(() -> true);
        login.findViewById(R.id.loginBtn).performClick();
    }
}
