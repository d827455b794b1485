/*
 * Checks four flows of MainActivity after loginAs: the notification list and its detail, the
 * change-password form, push messages handled by MyFirebaseMessagingService, and a session ended
 * by a login from another device. Each test acts on views and menu items through Robolectric
 * shadows and waits with await before it asserts. The unread count in Singleton's badgeCont and
 * the values Singleton stores are read back to see what the app did. The changePassword helper
 * reuses the password form when it is already showing, so one test can submit it several times in
 * a row.
 */
package com.fentalin.barmalt;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.barmalt.activity.LoginActivity;
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.fcm.MyFirebaseMessagingService;
import com.fentalin.barmalt.fragment.DashboardFragment;
import com.fentalin.barmalt.fragment.UpdatePasswordFragment;
import com.fentalin.barmalt.util.Singleton;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications, change password, push messages and a session taken over. */
public class NotificationsPasswordSessionTest extends AppTestCase {

    /**
     * A first visit with nothing yet sent shows noDataText and hides the list, which is the
     * baseline before any notifications exist.
     */
    @Test
    public void notificationListOpensDetailMarksReadAndDeletes() throws Exception {
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        shadowOf(main).clickMenuItem(R.id.action_notification);
        await(() -> main.findViewById(R.id.noDataText) != null && main.findViewById(R.id.noDataText).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.notificationListData).getVisibility());

        // Two registrations each notify the company user; the second (code 2) also sits in the tray.
        request("register?user_type=2&name=Asha&mobile=9000000001&email=asha@x.example&address=A&country=101&state=1&city=101&password=Pw@12345");
        request("register?user_type=3&name=Babu&mobile=9000000002&email=babu@x.example&address=B&country=101&state=1&city=102&password=Pw@12345");
        NotificationManager tray = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under id 2 lets the later getNotification(2) check show that opening the
        // matching notification removes its tray entry.
        tray.notify(2, new Notification());
        // Asks the app to refresh the unread count; the await then holds until both registrations
        // count as unread.
        main.getNotificationBadgeCount();
        await(() -> Singleton.getInstance().badgeCont == 2);

        shadowOf(main).clickMenuItem(R.id.action_notification);
        // Idling the main looper lets the menu click's fragment change run before the list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.notiListRecyView);
        // Waiting for the holder at position 1 makes sure both rows are bound before either is
        // read.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 0 holds the later registration, so the list puts the newest first.
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) newest.findViewById(R.id.text_desc)).getText().toString().startsWith("Babu"));
        // Opening the row shows its detail and marks it read: the unread count goes from 2 to 1,
        // and the menu title follows as "Notifications (1)".
        newest.findViewById(R.id.front_layout).performClick();
        await(() -> Singleton.getInstance().badgeCont == 1);
        assertEquals("New registration", ((TextView) main.findViewById(R.id.text_title)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.text_desc)).getText().toString().startsWith("Babu"));
        assertEquals(View.GONE, main.findViewById(R.id.sliderNotification).getVisibility());
        assertNull(shadowOf(tray).getNotification(2));
        Toolbar bar = main.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertEquals("Notifications (1)", bar.getMenu().findItem(R.id.action_notification).getTitle().toString());

        // The list is looked up again after going back, so the checks do not rely on the earlier
        // view surviving the navigation.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = main.findViewById(R.id.notiListRecyView);
        await(() -> again.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the older, still-unread notification, so deleting it takes the item count to 1
        // and the unread count from 1 to 0, and leaves only the read newest row.
        again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_layout).performClick();
        await(() -> again.getAdapter().getItemCount() == 1 && Singleton.getInstance().badgeCont == 0);
        assertEquals("Notification deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_desc)).getText().toString().startsWith("Babu"));
    }

    /**
     * Success is shown twice: the form gives way to DashboardFragment, and a fresh login with the
     * new password yields an activity whose stored usertypecode is "1".
     */
    @Test
    public void changedPasswordTakesMeHomeAndLogsIn() {
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        changePassword(main, COMPANY_PASSWORD, "Fresh@123", "Fresh@123");
        await(() -> current(main) instanceof DashboardFragment);
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Singleton.getInstance().getValue(loginAs(COMPANY, "Fresh@123"), "usertypecode"));
    }

    /**
     * Each submit leaves exactly one field bad, so the expected error shows which check runs
     * first: current, then new, then confirm, then the match. Only a wrong current password
     * reaches the server; it is reported by a toast, the form stays open, and the old password
     * still logs in.
     */
    @Test
    public void changePasswordRefusesEmptyFieldsMismatchAndWrongCurrent() {
        MainActivity main = loginAs(AGENT, AGENT_PASSWORD);
        changePassword(main, "", "New@1", "New@1");
        assertEquals("Please enter Current Password", ((EditText) main.findViewById(R.id.currentPasswordET)).getError());
        changePassword(main, AGENT_PASSWORD, "", "New@1");
        assertEquals("Please enter New Password", ((EditText) main.findViewById(R.id.newPasswordET)).getError());
        changePassword(main, AGENT_PASSWORD, "New@1", "");
        assertEquals("Please Confirm New Password", ((EditText) main.findViewById(R.id.confirmPasswordET)).getError());
        changePassword(main, AGENT_PASSWORD, "New@1", "New@2");
        assertEquals("Password did not match.", ((EditText) main.findViewById(R.id.confirmPasswordET)).getError());
        changePassword(main, "Wrong@123", "New@1", "New@1");
        await(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(main) instanceof UpdatePasswordFragment);
        assertTrue(loginAs(AGENT, AGENT_PASSWORD) != null);
    }

    @Test
    public void pushMessagesShowNotificationsThatOpenTheirDetail() {
        // The token given to onNewToken before login must come back as device_token in the login
        // query.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("push-token-7");
        loginAs(AGENT, AGENT_PASSWORD);
        assertEquals("push-token-7", server.lastQuery("login").get("device_token"));

        // Port 9 on loopback refuses at once: the picture download fails without any outside network.
        service.onMessageReceived(push("image", "41", "Price list", "New prices", "[http://127.0.0.1:9/a.jpg,http://127.0.0.1:9/b.jpg]"));
        NotificationManager tray = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notify_001 channel must exist once the first push has been handled.
        assertNotNull(tray.getNotificationChannel("notify_001"));
        service.onMessageReceived(push("text", "42", "Holiday", "Closed on Monday", null));
        // Each row holds the notify_id, title and message of one push; the id parsed as an int is
        // also the id the notification is shown under.
        String[][] expected = {{"41", "Price list", "New prices"}, {"42", "Holiday", "Closed on Monday"}};
        for (String[] e : expected) {
            Notification shown = shadowOf(tray).getNotification(Integer.parseInt(e[0]));
            assertEquals("notify_001", shown.getChannelId());
            assertEquals(e[1], shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(e[2], shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // getSavedIntent gives the intent the notification's content PendingIntent would
            // start, so MainActivity is built exactly as a tap on the notification would open it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
            await(() -> main.findViewById(R.id.text_title) != null);
            assertEquals(e[1], ((TextView) main.findViewById(R.id.text_title)).getText().toString());
            assertEquals(e[2], ((TextView) main.findViewById(R.id.text_desc)).getText().toString());
            // Only the image push, 41, shows the picture slider; the text push hides it.
            assertEquals(e[0].equals("41") ? View.VISIBLE : View.GONE, main.findViewById(R.id.sliderNotification).getVisibility());
        }
    }

    @Test
    public void loginElsewhereEndsTheSessionOnTheNextRequest() throws Exception {
        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        // A second login for the same account, sent straight to the server from the device
        // "other", ends this activity's session before its next request.
        request("login?loginid=" + COMPANY + "&password=" + COMPANY_PASSWORD + "&device_id=other&device_type=1&device_token=");

        changePassword(main, COMPANY_PASSWORD, "Fresh@123", "Fresh@123");
        // The password change is the next request, so it raises the first dialog.
        Dialog first = awaitLoggedInElsewhere(null);
        shadowOf(main).clickMenuItem(R.id.action_notification);
        // Opening notifications makes another request, and must raise a new dialog rather than
        // leave the first one showing; the refused list also keeps noDataText hidden.
        AlertDialog second = awaitLoggedInElsewhere(first);
        assertEquals(View.GONE, main.findViewById(R.id.noDataText).getVisibility());
        // Confirming the dialog opens LoginActivity and clears the stored logintoken and userid to
        // empty strings.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertEquals("", Singleton.getInstance().getValue(main, "logintoken"));
        assertEquals("", Singleton.getInstance().getValue(main, "userid"));
    }

    /**
     * Builds a RemoteMessage whose data bundle carries each field under its own key; a null icon
     * is put as null, as the text push does.
     */
    private static RemoteMessage push(String type, String id, String title, String message, String icon) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("notify_id", id);
        data.putString("title", title);
        data.putString("message", message);
        data.putString("icon", icon);
        return new RemoteMessage(data);
    }

    /** Opens change password from the menu when it is not showing, fills it in and submits. */
    private static void changePassword(MainActivity main, String current, String fresh, String confirm) {
        // The menu is used only when the form is not already current, so repeated calls resubmit
        // the same form and keep the errors shown on its fields.
        if (!(current(main) instanceof UpdatePasswordFragment)) {
            shadowOf(main).clickMenuItem(R.id.action_change_password);
            await(() -> main.findViewById(R.id.submitBtn) != null);
        }
        ((EditText) main.findViewById(R.id.currentPasswordET)).setText(current);
        ((EditText) main.findViewById(R.id.newPasswordET)).setText(fresh);
        ((EditText) main.findViewById(R.id.confirmPasswordET)).setText(confirm);
        main.findViewById(R.id.submitBtn).performClick();
        // Idling the main looper runs the work the click posts before the caller checks errors or
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passing the dialog from an earlier request makes the wait hold until a different one is the
     * latest, so a single dialog is never counted twice; null accepts the first one shown.
     */
    private static AlertDialog awaitLoggedInElsewhere(Dialog before) {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("logged in on another device"));
        return dialog;
    }
}
