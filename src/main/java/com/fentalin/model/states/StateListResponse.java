/*
 * Gson reads a reply's status and message strings, and turns its "data" array into a list of
 * StateListDataItem. Each getter returns its field, null when the key is absent.
 */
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

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<StateListDataItem> getData(){
		return data;
	}

}
