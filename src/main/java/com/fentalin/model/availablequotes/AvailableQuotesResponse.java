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

	public void setData(List<AvailableQuoteDataItem> data){
		this.data = data;
	}

	public List<AvailableQuoteDataItem> getData(){
		return data;
	}

}
