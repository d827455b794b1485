/*
 * Holds one lazily made shared object whose methods wrap two SharedPreferences files and a few UI
 * helpers. One file holds per-login values such as userid and logintoken; the other holds the push
 * token and the phone number. Only one progress dialog exists at a time, because showing a new one
 * dismisses the old one first. The logged-in-elsewhere dialog wipes the session values and
 * restarts at the login screen. The date helpers convert the server's date format and fall back to
 * the input text when it does not fit.
 */
package com.fentalin.barmalt.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.fentalin.barmalt.activity.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the stored session values, the device's push token and verified phone number,
 * the one progress dialog, and the shared alerts, checks and date formats.
 */
public class Singleton {
    /**
     * Because session and device values live in separate files, clearing the session leaves the
     * device token and phone number in place.
     */
    private static final String SESSION = "session";
    private static final String DEVICE = "device";
    /** The web service sends every date in this form. */
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";
    /**
     * Accepts a local part of letters, digits and ._%+-, then an @, then a host of letters,
     * digits, dots or hyphens, ending in a dot and two or more letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Matches exactly fifteen characters: two digits, five capitals, four digits, one capital, one
     * digit 1-9 or capital, a literal Z, then one digit or capital. Lower-case letters never
     * match.
     */
    private static final Pattern GST = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$");
    private static Singleton instance;

    /** The last unread notification count the server reported. */
    public int badgeCont;
    private ProgressDialog progressDialog;

    /**
     * synchronized ensures only one instance is created even when two threads ask for it at the
     * same time.
     */
    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public String getValue(Context context, String key) {
        // A missing key returns the empty string rather than null, so callers can call string
        // methods on the result directly.
        return context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).getString(key, "");
    }

    public void saveValue(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getValue sees the new value.
        context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getDeviceToken(Context context) {
        return context.getSharedPreferences(DEVICE, Context.MODE_PRIVATE).getString("devicetoken", "");
    }

    public void saveDeviceToken(Context context, String token) {
        context.getSharedPreferences(DEVICE, Context.MODE_PRIVATE).edit().putString("devicetoken", token).apply();
    }

    public String getPhoneNumber(Context context) {
        return context.getSharedPreferences(DEVICE, Context.MODE_PRIVATE).getString("phonenumber", "");
    }

    public void savePhoneNumber(Context context, String phoneNumber) {
        context.getSharedPreferences(DEVICE, Context.MODE_PRIVATE).edit().putString("phonenumber", phoneNumber).apply();
    }

    public void showProgressDialog(Context context, String msg) {
        // Dismissing any earlier dialog first keeps overlapping requests from stacking two loading
        // dialogs; the first hide from any caller then closes the only one.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // The dialog cannot be cancelled, so Back does not dismiss it; it stays until
        // hideProgressDialog runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the old dialog and its
        // context are no longer held.
        progressDialog = null;
    }

    public void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSnackAlert(Context context, ViewGroup viewGroup, String msg) {
        Snackbar.make(viewGroup, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The server answered "Token mismatch": this user logged in elsewhere. OK clears the session
     * and goes back to the login screen.
     */
    public void showLogedInAnotherDeviceDialog(final FragmentActivity activity) {
        // Any loading dialog is closed first, so it does not sit over this alert.
        hideProgressDialog();
        new AlertDialog.Builder(activity)
                .setTitle("Logged in on another device")
                .setMessage("Your account has been logged in on another device. Please log in again.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = activity.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit();
                        // Only the session file is cleared; the device token and phone number
                        // remain.
                        editor.clear().apply();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // Back from the login screen cannot return to the signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .show();
    }

    public boolean emailValidator(String email) {
        return EMAIL.matcher(email).matches();
    }

    public boolean gstValidator(String gst) {
        return GST.matcher(gst).matches();
    }

    /** A server date as dd-MM-yyyy; anything unparsable comes back unchanged. */
    public String formatDateddMMyyyy(String date) {
        return reformat(date, "dd-MM-yyyy");
    }

    /** A server date as dd/MM/yyyy; anything unparsable comes back unchanged. */
    public String parseDateToddMMyyyySepratedBySlash(Context context, String date) {
        return reformat(date, "dd/MM/yyyy");
    }

    private String reformat(String date, String pattern) {
        try {
            // A fresh SimpleDateFormat is made per call because that class is not thread-safe.
            // Only the start of the text has to fit the server pattern, and extra trailing
            // characters are ignored. Text that does not fit throws ParseException and is returned
            // as given.
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
