/*
 * Gson reads a reply's status and message strings and a single "data" object into UserDetailData.
 * Any absent key stays null.
 */
package com.fentalin.model.userdetails;

import com.google.gson.annotations.SerializedName;

public class UserDetailsResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private UserDetailData data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public UserDetailData getData(){
		return data;
	}

}
