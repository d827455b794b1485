/*
 * Gson reads a reply whose "data" is a single object into one LoginData, beside status and message
 * strings. A reply without "data" leaves it null.
 */
package com.fentalin.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private LoginData data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public LoginData getData(){
		return data;
	}

}
