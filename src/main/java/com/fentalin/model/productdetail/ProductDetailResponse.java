package com.fentalin.model.productdetail;

import com.google.gson.annotations.SerializedName;

public class ProductDetailResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private ProductData data;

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

	public void setData(ProductData data){
		this.data = data;
	}

	public ProductData getData(){
		return data;
	}

}
