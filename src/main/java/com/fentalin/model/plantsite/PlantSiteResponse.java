package com.fentalin.model.plantsite;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlantSiteResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<PlantSiteDataItem> data;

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

	public void setData(List<PlantSiteDataItem> data){
		this.data = data;
	}

	public List<PlantSiteDataItem> getData(){
		return data;
	}

}
