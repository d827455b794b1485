package com.fentalin.presenter;

/**
 * Contract for marking a user's notifications in an org as read.
 */
public interface ReadNotificationPresenter {
    void readNotification(String token, String userId, String orgId);
}
