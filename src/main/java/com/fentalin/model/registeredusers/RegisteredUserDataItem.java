/*
 * Holds one registered user entry as Gson reads it from JSON: contact details, user type, approval
 * status and live status, all as strings taken from the keys named in the annotations. Nothing is
 * validated or converted, and missing keys leave their fields null. toString joins most of the
 * fields into a single line.
 */
package com.fentalin.model.registeredusers;

import com.google.gson.annotations.SerializedName;

public class RegisteredUserDataItem{

	/**
	 * These accessors appear above the field they use. Java resolves fields regardless of
	 * declaration order, and Gson still fills UserTypeName from its annotation.
	 */
	public String getUserTypeName() {
		return UserTypeName;
	}

	public void setUserTypeName(String userTypeName) {
		UserTypeName = userTypeName;
	}

	@SerializedName("UserTypeName")
	private String UserTypeName;

	@SerializedName("UserMobileNo")
	private String userMobileNo;

	@SerializedName("EmailID")
	private String emailID;

	/**
	 * ApprovedStatusCode and ApprovedStatusCodeText arrive as two separate strings. The class
	 * keeps no link between them, so setting one leaves the other unchanged.
	 */
	@SerializedName("ApprovedStatusCodeText")
	private String approvedStatusCodeText;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("UserLiveStatus")
	private String userLiveStatus;

	@SerializedName("UserMasterName")
	private String userMasterName;

	@SerializedName("ApprovedStatusCode")
	private String approvedStatusCode;

	@SerializedName("UserTypeCode")
	private String userTypeCode;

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

	public void setApprovedStatusCodeText(String approvedStatusCodeText){
		this.approvedStatusCodeText = approvedStatusCodeText;
	}

	public String getApprovedStatusCodeText(){
		return approvedStatusCodeText;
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

	public void setApprovedStatusCode(String approvedStatusCode){
		this.approvedStatusCode = approvedStatusCode;
	}

	public String getApprovedStatusCode(){
		return approvedStatusCode;
	}

	public void setUserTypeCode(String userTypeCode){
		this.userTypeCode = userTypeCode;
	}

	public String getUserTypeCode(){
		return userTypeCode;
	}

	/**
	 * Concatenates the fields in a fixed order, each wrapped in single quotes and separated by
	 * commas, so a null email prints as emailID = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"RegisteredUserDataItem{" + 
			"userMobileNo = '" + userMobileNo + '\'' + 
			",emailID = '" + emailID + '\'' + 
			",approvedStatusCodeText = '" + approvedStatusCodeText + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",userLiveStatus = '" + userLiveStatus + '\'' + 
			",userMasterName = '" + userMasterName + '\'' + 
			",approvedStatusCode = '" + approvedStatusCode + '\'' + 
			",userTypeCode = '" + userTypeCode + '\'' + 
			"}";
		}
}
