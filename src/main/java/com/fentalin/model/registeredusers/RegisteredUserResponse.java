/*
 * Gson reads a reply's status and message strings, and turns the "data" array into a list of
 * RegisteredUserDataItem. getData returns that field directly, or null if "data" was missing.
 */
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

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<RegisteredUserDataItem> getData(){
		return data;
	}

}
