/*
 * Wraps the single notification code that Gson reads from the "NotificationCode" key, and toString
 * prints it in quotes, for example NotificationReadData{notificationCode = 'N1'}, or 'null' when
 * the key was absent.
 */
package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NotificationReadData {

    @SerializedName("NotificationCode")
    private String notificationCode;

    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    public String getNotificationCode() {
        return notificationCode;
    }

    @Override
    public String toString() {
        return
                "NotificationReadData{" +
                        "notificationCode = '" + notificationCode + '\'' +
                        "}";
    }
}
