/*
 * Gson reads a reply's status and message strings, and turns its "data" array into a list of
 * PlantSiteDataItem. Each getter returns its field, null when the key is missing.
 */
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

	public String getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public List<PlantSiteDataItem> getData(){
		return data;
	}

}
