/*
 * Gson reads the reply's status and message, and turns its "data" array into a list of
 * ProductListDataItem. Every getter returns its field as read, null when absent.
 */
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

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<ProductListDataItem> getData(){
		return data;
	}

}
