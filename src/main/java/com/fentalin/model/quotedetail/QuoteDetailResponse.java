package com.fentalin.model.quotedetail;

import com.google.gson.annotations.SerializedName;

public class QuoteDetailResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private QuoteDetailsData data;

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

	public void setData(QuoteDetailsData data){
		this.data = data;
	}

	public QuoteDetailsData getData(){
		return data;
	}

}
