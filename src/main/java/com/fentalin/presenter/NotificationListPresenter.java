package com.fentalin.presenter;

/**
 * Paged notification list and deletion of a single notification. Page number and page size travel
 * as strings.
 */
public interface NotificationListPresenter {
   void getNotificationList(String userMasterCode, String orderTypeCode, String pageNo, String pageSize, boolean showProgress);
    void deleteNotification(String userMasterCode, String orderTypeCode, String notificationID);
}
