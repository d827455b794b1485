/*
 * Gson reads a reply's status and message strings and turns its "data" array into a list of
 * AvailableQuoteDataItem. getData returns that field itself, or null when "data" was absent.
 */
package com.fentalin.model.availablequotes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableQuotesResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<AvailableQuoteDataItem> data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<AvailableQuoteDataItem> getData(){
		return data;
	}

}
