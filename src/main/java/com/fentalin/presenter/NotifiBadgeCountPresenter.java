package com.fentalin.presenter;

/**
 * Fetches the notification badge count for a user.
 */
public interface NotifiBadgeCountPresenter {
    void getNotificationBadgeCount(String userMasterCode, String token);
}
