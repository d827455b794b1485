/*
 * Logs in as the company user and checks the home screen. The unread count appears in the
 * notification menu title and in a badge broadcast to a launcher receiver registered for it. The
 * change-password and notification screens open from the menu and return to the dashboard on Back.
 * Back on the dashboard finishes the activity.
 */
package com.fentalin.barmalt;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.fragment.DashboardFragment;
import com.fentalin.barmalt.fragment.NotificationListFragment;
import com.fentalin.barmalt.fragment.UpdatePasswordFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTestCase {

    /**
     * The broadcast action that carries the badge count, read back through its badge_count extra.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    @Test
    public void companyHomeShowsUnreadCountAndMenuScreensWithBack() {
        // A launcher that takes badge counts, and one unread notification: a new broker's registration.
        ComponentName launcher = new ComponentName("org.example.launcher", "org.example.launcher.Badges");
        // Registering the receiver with this filter gives the package manager a launcher that
        // resolves badge broadcasts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
        // Registers through the Retrofit client directly and blocks for the first reply, so the
        // notification exists before login.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).register("2", "Mohan Lal", "9876500009",
                "mohan@broker.example", "5, Grain Market", "101", "Mohan@123", "", "1", "", "101", "1").toBlocking().first();

        MainActivity main = loginAs(COMPANY, COMPANY_PASSWORD);
        ShadowActivity shadow = shadowOf(main);
        await(() -> current(main) instanceof DashboardFragment);
        assertEquals("Dashboard", main.getSupportActionBar().getTitle());
        // The title is a CharSequence, hence contentEquals; the count reads 1 for the single
        // registration.
        await(() -> "Notifications (1)".contentEquals(menu(main).findItem(R.id.action_notification).getTitle()));
        List<Intent> badges = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // At least one recorded broadcast must be a badge update with a count of exactly 1; -1 is
        // the default when the extra is missing.
        assertTrue(badges.stream().anyMatch(i -> BADGE.equals(i.getAction()) && i.getIntExtra("badge_count", -1) == 1));

        assertTrue(shadow.clickMenuItem(R.id.action_change_password));
        await(() -> current(main) instanceof UpdatePasswordFragment);
        assertEquals("Update Password", main.getSupportActionBar().getTitle());
        main.onBackPressed();
        await(() -> current(main) instanceof DashboardFragment);

        assertTrue(shadow.clickMenuItem(R.id.action_notification));
        await(() -> current(main) instanceof NotificationListFragment);
        assertEquals("Notification List", main.getSupportActionBar().getTitle());
        main.onBackPressed();
        await(() -> current(main) instanceof DashboardFragment);
        // The filter action stays hidden on the dashboard.
        assertFalse(menu(main).findItem(R.id.action_filter).isVisible());
        main.onBackPressed(); // the dashboard leaves Back to the activity
        assertTrue(main.isFinishing());
    }

    /**
     * Reads the menu from the toolbar found by the action bar's id.
     */
    static Menu menu(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.action_bar)).getMenu();
    }
}
