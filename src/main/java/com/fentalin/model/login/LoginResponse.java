package com.fentalin.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private LoginData data;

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

	public void setData(LoginData data){
		this.data = data;
	}

	public LoginData getData(){
		return data;
	}

}
