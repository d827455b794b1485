package com.fentalin.model.mandilist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MandiListResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<MandiListDataItem> data;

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

	public void setData(List<MandiListDataItem> data){
		this.data = data;
	}

	public List<MandiListDataItem> getData(){
		return data;
	}

}
