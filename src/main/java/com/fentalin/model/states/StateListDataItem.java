package com.fentalin.model.states;

import com.google.gson.annotations.SerializedName;

public class StateListDataItem{

	@SerializedName("StateCode")
	private String stateCode;

	@SerializedName("StateName")
	private String stateName;

	public void setStateCode(String stateCode){
		this.stateCode = stateCode;
	}

	public String getStateCode(){
		return stateCode;
	}

	public void setStateName(String stateName){
		this.stateName = stateName;
	}

	public String getStateName(){
		return stateName;
	}

}
