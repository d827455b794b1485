package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationBadgeCountResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private int data;

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setData(int data){
		this.data = data;
	}

	public int getData(){
		return data;
	}

}
