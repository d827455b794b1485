/*
 * Sets two badge counts separately; it does not extend BaseView, so it has no progress or error
 * callbacks.
 */
package com.fentalin.barmalt.view;

public interface NotifiBadgeCountView {
    void setNotificationBadgeCount(int badgeCount);

    void setLauncherBadgeCount(int badgeCount);
}
