package com.fentalin.model.productlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private List<ProductListDataItem> data;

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

	public void setData(List<ProductListDataItem> data){
		this.data = data;
	}

	public List<ProductListDataItem> getData(){
		return data;
	}

}
