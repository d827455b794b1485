/*
 * Carries one notification record decoded by Gson, which maps each JSON key named in
 * @SerializedName onto a field that the getters and setters return and replace unchanged.
 * Implementing Serializable lets the object pass through Java serialization, which works only
 * while the stored attachments list is itself serializable.
 */
package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field changes it and stops earlier serialized copies from being read back.
 */
@SuppressWarnings("unused")
public class NotificationListData implements Serializable {

    @SerializedName("Subject")
    private String subject;

    @SerializedName("NotiType")
    private String notiType;

    @SerializedName("NotificationCode")
    private String notificationCode;

    @SerializedName("SentOn")
    private String sentOn;

    /**
     * This key is lowercase unlike the others, and Gson matches names exactly, so a payload
     * sending "Attachments" would leave this list null.
     */
    @SerializedName("attachments")
    private List<String> attachments;

    @SerializedName("BillDetailCode")
    private String billDetailCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private String status;

    @SerializedName("UserMasterCode")
    private String userMasterCode;

    @SerializedName("Images")
    private String images;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setNotiType(String notiType) {
        this.notiType = notiType;
    }

    public String getNotiType() {
        return notiType;
    }

    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    public String getNotificationCode() {
        return notificationCode;
    }

    public void setSentOn(String sentOn) {
        this.sentOn = sentOn;
    }

    public String getSentOn() {
        return sentOn;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getAttachments.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setUserMasterCode(String userMasterCode) {
        this.userMasterCode = userMasterCode;
    }

    public String getUserMasterCode() {
        return userMasterCode;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    public void setBillDetailCode(String billDetailCode) {
        this.billDetailCode = billDetailCode;
    }

    public String getBillDetailCode() {
        return billDetailCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
