/*
 * Receives notification entries as a list, and a message string once a delete succeeds, alongside
 * BaseView's hooks.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.notificationmodel.NotificationListData;

import java.util.List;

public interface NotificationListView extends BaseView {

    void setNotificationList(List<NotificationListData> notificationListData);

    void onSuccessDelete(String responseMessage);
}
