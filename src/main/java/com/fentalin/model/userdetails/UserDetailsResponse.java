package com.fentalin.model.userdetails;

import com.google.gson.annotations.SerializedName;

public class UserDetailsResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private UserDetailData data;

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

	public void setData(UserDetailData data){
		this.data = data;
	}

	public UserDetailData getData(){
		return data;
	}

}
