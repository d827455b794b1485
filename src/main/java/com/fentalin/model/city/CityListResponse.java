/*
 * Gson reads a reply's status and message, and turns its "data" array into a list of
 * CityListDataItem. Each getter returns its field, null when absent.
 */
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

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<CityListDataItem> getData(){
		return data;
	}

}
