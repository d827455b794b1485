package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotificationReadResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private NotificationReadData data;

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setData(NotificationReadData data){
		this.data = data;
	}

	public NotificationReadData getData(){
		return data;
	}

}
