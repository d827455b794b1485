package com.fentalin.presenter;

/**
 * Fetches the notification badge count for a user and order type.
 */
public interface NotifiBadgeCountPresenter {
    void getNotificationBadgeCount(String userMasterCode, String orderTypeCode);
}
