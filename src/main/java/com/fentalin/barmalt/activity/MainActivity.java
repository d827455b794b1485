/*
 * Runs the signed-in screen, which swaps fragments in and out of one container. It is the
 * toolbar-title and badge-count callback for the fragments and the presenter, and keeps a static
 * reference to the live instance for outside code. onCreate picks the first fragment only on a
 * fresh start. onResume asks the presenter for the unread count, whose callbacks refresh the
 * options menu title and the launcher icon badge. Back is offered first to the fragment on screen
 * when that fragment implements OnBackPressedListener.
 */
package com.fentalin.barmalt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.base.BaseActivity;
import com.fentalin.barmalt.fragment.DashboardFragment;
import com.fentalin.barmalt.fragment.NotificationDescriptionFragment;
import com.fentalin.barmalt.fragment.NotificationListFragment;
import com.fentalin.barmalt.fragment.PriceQuoteAgentFragment;
import com.fentalin.barmalt.fragment.UpdatePasswordFragment;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.NotifiBadgeCountView;
import com.fentalin.presenter.NotifiBadgeCountPresenter;
import com.fentalin.presenter.NotifiBadgeCountPresenterImpl;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Home screen after login. It hosts every fragment in fragmentContainer, starting with the
 * dashboard for a company user ("1") or the price quote form for an agent ("2"); a tapped push
 * notification opens its detail instead. Back goes to the current fragment when it handles it.
 */
public class MainActivity extends BaseActivity implements ToolbarTitleChangeListener, NotifiBadgeCountView {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so a
     * newer instance created before the old one is destroyed keeps its reference. Callers must
     * expect null.
     */
    private static MainActivity instance;
    private NotifiBadgeCountPresenter notifiBadgeCountPresenter;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        notifiBadgeCountPresenter = new NotifiBadgeCountPresenterImpl(this, this);
        // On a restore the fragment manager brings back the previous fragment itself; making one
        // here would replace the restored screen with a fresh one.
        if (savedInstanceState == null) {
            Fragment fragment;
            // A notification extra takes priority over the user type, and the whole extras bundle
            // becomes the detail fragment's arguments.
            if (getIntent().hasExtra("intent_notification_data")) {
                fragment = new NotificationDescriptionFragment();
                fragment.setArguments(getIntent().getExtras());
            } else if (Singleton.getInstance().getValue(this, "usertypecode").equalsIgnoreCase("1")) {
                fragment = new DashboardFragment();
            } else {
                // Any type code other than "1", or none stored, opens the agent's price quote
                // form.
                fragment = new PriceQuoteAgentFragment();
            }
            showFragment(fragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is queried again each time the screen returns to the front, not only at
        // creation.
        getNotificationBadgeCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public void getNotificationBadgeCount() {
        notifiBadgeCountPresenter.getNotificationBadgeCount(Singleton.getInstance().getValue(this, "userid"),
                Singleton.getInstance().getValue(this, "logintoken"));
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever the container showed, and nothing is added to the back stack. So
        // Back never returns to an earlier fragment through the manager; each fragment routes Back
        // itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setNotificationBadgeCount(int badgeCount) {
        // The count argument is not used here. invalidateOptionsMenu makes onPrepareOptionsMenu
        // run again, and that method reads the count from Singleton.badgeCont.
        invalidateOptionsMenu();
    }

    @Override
    public void setLauncherBadgeCount(int badgeCount) {
        ShortcutBadger.applyCount(this, badgeCount);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hidden unless the current fragment shows it.
        menu.findItem(R.id.action_filter).setVisible(false);
        // Example: a count of 3 gives the title "Notifications (3)"; zero or a negative value
        // leaves plain "Notifications".
        int count = Singleton.getInstance().badgeCont;
        menu.findItem(R.id.action_notification).setTitle(count > 0 ? "Notifications (" + count + ")" : "Notifications");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_notification:
                showFragment(new NotificationListFragment());
                return true;
            case R.id.action_change_password:
                showFragment(new UpdatePasswordFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the fragment in fragmentContainer is consulted. If it implements the listener, the
        // activity's default Back, which finishes it, is skipped entirely.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
