/*
 * Gson reads a reply with status and message strings and a single "data" object held as
 * ProductData. Any absent key stays null.
 */
package com.fentalin.model.productdetail;

import com.google.gson.annotations.SerializedName;

public class ProductDetailResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private ProductData data;

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public ProductData getData(){
		return data;
	}

}
