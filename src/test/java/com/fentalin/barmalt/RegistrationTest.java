/*
 * Drives RegistrationActivity, opened from LoginActivity's register button, through its state and
 * city pickers, its checks on save and the server's duplicate refusals. open taps a field and
 * returns the latest popup window, pick taps a row in that popup's list and waits for the load
 * that follows, and saveError taps save and reads one field's error. A number saved through
 * Singleton beforehand is expected to prefill the mobile field.
 */
package com.fentalin.barmalt;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentalin.barmalt.activity.LoginActivity;
import com.fentalin.barmalt.activity.RegistrationActivity;
import com.fentalin.barmalt.util.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends AppTestCase {

    /** From LoginActivity's register button, once the states have loaded. */
    private static RegistrationActivity openRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerBtn).performClick();
        // The RegistrationActivity is built from the intent that LoginActivity started, so it
        // receives whatever extras that intent carries.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, awaitStarted(login)).setup().get();
        awaitProgressGone();
        return registration;
    }

    private static void awaitProgressGone() {
        // This needs a dialog to have been shown already; getLatestDialog would be null otherwise
        // and the check would throw.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a picker field and returns the popup it opens. */
    private static PopupWindow open(RegistrationActivity registration, int field) {
        await(() -> true);
        registration.findViewById(field).performClick();
        // If the tap opened no popup, this is whatever popup was latest before, or null if none
        // has been shown, as when city is tapped before a state is chosen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row of the popup's list, then waits for what the pick loads. */
    private static void pick(PopupWindow popup, int row) {
        ListView list = popup.getContentView().findViewById(R.id.dropDownList);
        // getView builds the row's view and clicks it, running the row's own click listener rather
        // than a ListView item click. The pick must then close the popup.
        list.getAdapter().getView(row, null, list).performClick();
        assertFalse(popup.isShowing());
        awaitProgressGone();
    }

    private static void set(RegistrationActivity registration, int field, String text) {
        ((EditText) registration.findViewById(field)).setText(text);
    }

    /** Taps save and returns the error then shown on the given field. */
    private static String saveError(RegistrationActivity registration, int field) {
        await(() -> true);
        registration.findViewById(R.id.saveBtn).performClick();
        // String.valueOf turns a missing error into the text "null", so a field with no error
        // never matches an expected message.
        return String.valueOf(((EditText) registration.findViewById(field)).getError());
    }

    @Test
    public void newAgentRegistersThroughPickersAndIsPending() {
        Singleton.getInstance().savePhoneNumber(RuntimeEnvironment.getApplication(), "9876512345");
        RegistrationActivity registration = openRegistration();
        assertEquals("9876512345", ((EditText) registration.findViewById(R.id.mobileET)).getText().toString());

        PopupWindow states = open(registration, R.id.stateET);
        assertEquals("Select State", ((TextView) states.getContentView().findViewById(R.id.spinnerTitle)).getText().toString());
        ListView stateList = states.getContentView().findViewById(R.id.dropDownList);
        assertEquals(4, stateList.getAdapter().getCount());
        ((EditText) states.getContentView().findViewById(R.id.serachET)).setText("PRA");
        assertEquals(1, stateList.getAdapter().getCount());
        pick(states, 0);
        assertEquals("Madhya Pradesh", ((EditText) registration.findViewById(R.id.stateET)).getText().toString());

        PopupWindow cities = open(registration, R.id.cityET);
        assertEquals(2, ((ListView) cities.getContentView().findViewById(R.id.dropDownList)).getAdapter().getCount());
        pick(cities, 1);
        assertEquals("Neemuch", ((EditText) registration.findViewById(R.id.cityET)).getText().toString());

        set(registration, R.id.nameET, "Suresh Patel");
        set(registration, R.id.emailET, "suresh@traders.example");
        set(registration, R.id.addressET, "7, Grain Market");
        set(registration, R.id.passwordET, "Suresh@123");
        set(registration, R.id.confirmPasswordET, "Suresh@123");
        registration.findViewById(R.id.saveBtn).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(registration).getComponent().getClassName());
        assertEquals("Registration successful. You can log in once your registration is approved.", ShadowToast.getTextOfLatestToast());
        // The query carries ids for the picked state and city, not the names shown in the fields.
        Map<String, String> sent = server.lastQuery("register");
        assertEquals("2", sent.get("user_type"));
        assertEquals("4", sent.get("state"));
        assertEquals("402", sent.get("city"));

        // A new agent is told the registration is pending when trying to log in.
        assertEquals("Your registration is pending for approval", LoginTest.refusedLogin("9876512345", "Suresh@123"));
    }

    @Test
    public void checksInOrderCityBeforeStateAndDuplicates() {
        RegistrationActivity registration = openRegistration();
        // With no state chosen, tapping city opens no popup and marks the state field instead.
        assertNull(open(registration, R.id.cityET));
        assertEquals("Please select state.", ((EditText) registration.findViewById(R.id.stateET)).getError().toString());

        // Each save fixes only the previously reported field, so the next error shows the order of
        // the checks: name, mobile, email, address, state, city, password, confirm, match.
        assertEquals("Please enter Full Name.", saveError(registration, R.id.nameET));
        set(registration, R.id.nameET, "Suresh Patel");
        assertEquals("Please enter Mobile Number.", saveError(registration, R.id.mobileET));
        set(registration, R.id.mobileET, AGENT);
        assertEquals("Please enter Email Id.", saveError(registration, R.id.emailET));
        set(registration, R.id.emailET, "suresh@traders");
        assertEquals("Please enter valid Email Id.", saveError(registration, R.id.emailET));
        set(registration, R.id.emailET, "suresh@traders.example");
        assertEquals("Please enter Address.", saveError(registration, R.id.addressET));
        set(registration, R.id.addressET, "7, Grain Market");
        assertEquals("Please select State.", saveError(registration, R.id.stateET));
        pick(open(registration, R.id.stateET), 0);
        setOnline(false); // another state's cities can't load: the first state's don't show either
        pick(open(registration, R.id.stateET), 1);
        // The city popup opened after the failed load is not showing.
        assertFalse(open(registration, R.id.cityET).isShowing());
        setOnline(true);
        // Picking a state again while online reloads its cities, so the city picker works again.
        pick(open(registration, R.id.stateET), 0);
        assertEquals("Please select City.", saveError(registration, R.id.cityET));
        pick(open(registration, R.id.cityET), 0);
        assertEquals("Please enter Password.", saveError(registration, R.id.passwordET));
        set(registration, R.id.passwordET, "Suresh@123");
        assertEquals("Please Confirm Password.", saveError(registration, R.id.confirmPasswordET));
        set(registration, R.id.confirmPasswordET, "Suresh@124");
        assertEquals("Password did not match.", saveError(registration, R.id.confirmPasswordET));
        // None of the refused saves sent a register request.
        assertNull(server.lastQuery("register"));

        set(registration, R.id.confirmPasswordET, "Suresh@123");
        // With every field valid, save reaches the server; the field passed here only lets the
        // helper tap save. A taken mobile number is refused first, then a taken email, and the
        // activity stays open throughout.
        saveError(registration, R.id.nameET);
        await(() -> "Mobile number already registered".equals(ShadowToast.getTextOfLatestToast()));
        set(registration, R.id.mobileET, "9876512345");
        set(registration, R.id.emailET, "ravi.agent@broker.example");
        saveError(registration, R.id.nameET);
        await(() -> "Email id already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(registration.isFinishing());
    }
}
