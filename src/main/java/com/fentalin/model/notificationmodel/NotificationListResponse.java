/*
 * Gson reads a reply's status and message strings, and turns the "data" array into a list of
 * NotificationListData. getData returns that field directly, or null when the reply had no "data".
 */
package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<NotificationListData> data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<NotificationListData> getData(){
		return data;
	}

}
