/*
 * Gson reads a reply that has a status and a "data" string but no message, unlike most replies
 * here.
 */
package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotiDeleteResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private String data;

	public String getStatus(){
		return status;
	}

	public String getData(){
		return data;
	}

}
