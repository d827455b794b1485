package com.fentalin.model.registeredusers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisteredUserResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<RegisteredUserDataItem> data;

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

	public void setData(List<RegisteredUserDataItem> data){
		this.data = data;
	}

	public List<RegisteredUserDataItem> getData(){
		return data;
	}

}
