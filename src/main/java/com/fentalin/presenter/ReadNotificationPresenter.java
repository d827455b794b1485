package com.fentalin.presenter;

/**
 * Contract for marking one of a user's notifications as read.
 */
public interface ReadNotificationPresenter {
    void readNotification(String userId, String notificationCode, String token);
}
