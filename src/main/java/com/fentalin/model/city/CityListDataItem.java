/*
 * Gson-mapped city record with code, state code, name and live status, all held as strings.
 */
package com.fentalin.model.city;

import com.google.gson.annotations.SerializedName;

public class CityListDataItem{

	@SerializedName("CityCode")
	private String cityCode;

	@SerializedName("StateCode")
	private String stateCode;

	@SerializedName("CityName")
	private String cityName;

	@SerializedName("CityLiveStatus")
	private String cityLiveStatus;

	public void setCityCode(String cityCode){
		this.cityCode = cityCode;
	}

	public String getCityCode(){
		return cityCode;
	}

	/**
	 * Only stored alongside the city; nothing here checks that the state code exists.
	 */
	public void setStateCode(String stateCode){
		this.stateCode = stateCode;
	}

	public String getStateCode(){
		return stateCode;
	}

	public void setCityName(String cityName){
		this.cityName = cityName;
	}

	public String getCityName(){
		return cityName;
	}

	public void setCityLiveStatus(String cityLiveStatus){
		this.cityLiveStatus = cityLiveStatus;
	}

	public String getCityLiveStatus(){
		return cityLiveStatus;
	}

	/**
	 * Builds one line with every field quoted; a null field prints as the text null, e.g. cityName
	 * = 'null'.
	 */
	@Override
	public String toString(){
		return 
			"CityListDataItem{" + 
			"cityCode = '" + cityCode + '\'' + 
			",stateCode = '" + stateCode + '\'' + 
			",cityName = '" + cityName + '\'' + 
			",cityLiveStatus = '" + cityLiveStatus + '\'' + 
			"}";
		}
}
