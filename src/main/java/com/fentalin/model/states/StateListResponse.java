package com.fentalin.model.states;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<StateListDataItem> data;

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

	public void setData(List<StateListDataItem> data){
		this.data = data;
	}

	public List<StateListDataItem> getData(){
		return data;
	}

}
