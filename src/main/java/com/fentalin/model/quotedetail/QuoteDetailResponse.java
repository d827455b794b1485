/*
 * Gson reads a reply whose "data" is one object into QuoteDetailsData, next to status and message
 * strings. A missing key leaves its field null.
 */
package com.fentalin.model.quotedetail;

import com.google.gson.annotations.SerializedName;

public class QuoteDetailResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private QuoteDetailsData data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public QuoteDetailsData getData(){
		return data;
	}

}
