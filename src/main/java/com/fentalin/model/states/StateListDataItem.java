/*
 * Gson fills one state entry from the capitalised keys "StateCode" and "StateName". The
 * annotations are needed because the field names differ in case.
 */
package com.fentalin.model.states;

import com.google.gson.annotations.SerializedName;

public class StateListDataItem{

	@SerializedName("StateCode")
	private String stateCode;

	@SerializedName("StateName")
	private String stateName;

	public String getStateCode(){
		return stateCode;
	}

	public String getStateName(){
		return stateName;
	}

}
