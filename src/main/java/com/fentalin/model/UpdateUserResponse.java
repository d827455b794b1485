package com.fentalin.model;

import com.google.gson.annotations.SerializedName;

public class UpdateUserResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("status_code")
	private String statusCode;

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

	public void setStatusCode(String statusCode){
		this.statusCode = statusCode;
	}

	public String getStatusCode(){
		return statusCode;
	}

}
