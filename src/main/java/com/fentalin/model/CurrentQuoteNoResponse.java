package com.fentalin.model;

import com.google.gson.annotations.SerializedName;

public class CurrentQuoteNoResponse{

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private String data;

	@SerializedName("cur_date")
	private String curDate;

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

	public void setData(String data){
		this.data = data;
	}

	public String getData(){
		return data;
	}

	public void setCurDate(String curDate){
		this.curDate = curDate;
	}

	public String getCurDate(){
		return curDate;
	}

}
