/*
 * Gson reads "data" here as a number into an int, so a reply without it yields 0 rather than null.
 */
package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationBadgeCountResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private int data;

	public String getStatus(){
		return status;
	}

	public int getData(){
		return data;
	}

}
