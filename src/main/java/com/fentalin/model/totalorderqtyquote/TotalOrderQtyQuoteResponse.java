package com.fentalin.model.totalorderqtyquote;

import com.google.gson.annotations.SerializedName;

public class TotalOrderQtyQuoteResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private TotalQuoteData data;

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

	public void setData(TotalQuoteData data){
		this.data = data;
	}

	public TotalQuoteData getData(){
		return data;
	}

}
