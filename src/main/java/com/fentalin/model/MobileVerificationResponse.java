package com.fentalin.model;

import com.google.gson.annotations.SerializedName;

public class MobileVerificationResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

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

}
