/*
 * Gson reads a reply whose "data" is one object into a NotificationReadData, alongside status and
 * message strings. Any absent key leaves its field null.
 */
package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationReadResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private NotificationReadData data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public NotificationReadData getData(){
		return data;
	}

}
