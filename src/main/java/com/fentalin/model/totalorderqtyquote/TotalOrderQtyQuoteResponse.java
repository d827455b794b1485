/*
 * Gson reads a reply with status and message strings and one "data" object held as TotalQuoteData.
 * Keys missing from the reply leave their fields null.
 */
package com.fentalin.model.totalorderqtyquote;

import com.google.gson.annotations.SerializedName;

public class TotalOrderQtyQuoteResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private TotalQuoteData data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public TotalQuoteData getData(){
		return data;
	}

}
