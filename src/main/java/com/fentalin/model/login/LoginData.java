/*
 * Gson-mapped user record of eight string fields, each bound to its JSON key by @SerializedName.
 * The key "token" is lowercase while the others are capitalised, and Gson matches keys by exact
 * case, so the annotation must match the payload exactly.
 */
package com.fentalin.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginData{

	@SerializedName("UserTypeCode")
	private String userTypeCode;

	@SerializedName("UserMasterName")
	private String userMasterName;

	@SerializedName("token")
	private String token;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	/**
	 * Sort order is held as a string, so comparing two values as text puts "10" before "9"; parse
	 * it first for numeric ordering.
	 */
	@SerializedName("UserSortOrder")
	private String userSortOrder;

	@SerializedName("UserMobileNo")
	private String userMobileNo;

	@SerializedName("EmailID")
	private String emailID;

	@SerializedName("UserLiveStatus")
	private String userLiveStatus;

	/**
	 * Accessors are plain reads and writes with no trimming or validation; absent JSON keys leave
	 * fields null.
	 */
	public void setUserMobileNo(String userMobileNo){
		this.userMobileNo = userMobileNo;
	}

	public String getUserMobileNo(){
		return userMobileNo;
	}

	public void setEmailID(String emailID){
		this.emailID = emailID;
	}

	public String getEmailID(){
		return emailID;
	}

	public void setUserSortOrder(String userSortOrder){
		this.userSortOrder = userSortOrder;
	}

	public String getUserSortOrder(){
		return userSortOrder;
	}

	public void setUserMasterCode(String userMasterCode){
		this.userMasterCode = userMasterCode;
	}

	public String getUserMasterCode(){
		return userMasterCode;
	}

	public void setUserLiveStatus(String userLiveStatus){
		this.userLiveStatus = userLiveStatus;
	}

	public String getUserLiveStatus(){
		return userLiveStatus;
	}

	public void setUserMasterName(String userMasterName){
		this.userMasterName = userMasterName;
	}

	public String getUserMasterName(){
		return userMasterName;
	}

	public void setUserTypeCode(String userTypeCode){
		this.userTypeCode = userTypeCode;
	}

	public String getUserTypeCode(){
		return userTypeCode;
	}

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}

	/**
	 * Lists all eight fields, token included, in an order that differs from their declaration; a
	 * null field prints as 'null'.
	 */
	@Override
	public String toString(){
		return 
			"LoginData{" + 
			"userMobileNo = '" + userMobileNo + '\'' + 
			",emailID = '" + emailID + '\'' + 
			",userSortOrder = '" + userSortOrder + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",userLiveStatus = '" + userLiveStatus + '\'' + 
			",userMasterName = '" + userMasterName + '\'' + 
			",userTypeCode = '" + userTypeCode + '\'' + 
			",token = '" + token + '\'' + 
			"}";
		}
}
