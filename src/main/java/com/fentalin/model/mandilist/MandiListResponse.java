/*
 * Gson reads a reply's status and message strings, and turns the "data" array into a list of
 * MandiListDataItem. Any key the reply lacks stays null.
 */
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

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<MandiListDataItem> getData(){
		return data;
	}

}
