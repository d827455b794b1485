package com.fentalin.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

public class NotiDeleteResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private String data;

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setData(String data){
		this.data = data;
	}

	public String getData(){
		return data;
	}

}
