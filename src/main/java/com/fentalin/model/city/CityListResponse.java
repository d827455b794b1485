package com.fentalin.model.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<CityListDataItem> data;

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

	public void setData(List<CityListDataItem> data){
		this.data = data;
	}

	public List<CityListDataItem> getData(){
		return data;
	}

}
