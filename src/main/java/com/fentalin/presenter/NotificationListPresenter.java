package com.fentalin.presenter;

/**
 * The notification list between two dates, and deletion of a single notification. The dates travel
 * as strings.
 */
public interface NotificationListPresenter {
   void getNotificationList(String userMasterCode, String token, String startDate, String endDate, boolean showProgress);
    void deleteNotification(String userMasterCode, String notificationCode, String token);
}
