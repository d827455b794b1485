/*
 * Gson reads the reply's status, message and "status_code" as plain strings, and the getters
 * return them unchanged. A key missing from the reply leaves its field null.
 */
package com.fentalin.model;

import com.google.gson.annotations.SerializedName;

public class UpdateUserResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("status_code")
	private String statusCode;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public String getStatusCode(){
		return statusCode;
	}

}
