/*
 * Gson reads a reply into strings for status, message, "data" and "cur_date". Each getter returns
 * its field as read, and gives null when the reply lacked that key.
 */
package com.fentalin.model;

import com.google.gson.annotations.SerializedName;

public class CurrentQuoteNoResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private String data;

	@SerializedName("cur_date")
	private String curDate;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public String getData(){
		return data;
	}

	public String getCurDate(){
		return curDate;
	}

}
