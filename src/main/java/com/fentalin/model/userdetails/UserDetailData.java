/*
 * Carries one user's profile and approval record as deserialised by Gson, with each field tied to
 * its server key by @SerializedName. All fourteen values are plain Strings, timestamps and status
 * codes included, so callers compare or parse them as text. The class has no logic beyond
 * accessors and a diagnostic toString.
 */
package com.fentalin.model.userdetails;

import com.google.gson.annotations.SerializedName;

public class UserDetailData{

	/**
	 * The capitalised field name does not affect mapping, because the annotation alone fixes the
	 * JSON key.
	 */
	@SerializedName("Remarks")
	private String Remarks;

	/**
	 * The status code and its Text twin both come straight from the server, and nothing here keeps
	 * them consistent with each other.
	 */
	@SerializedName("ApprovedStatusCode")
	private String approvedStatusCode;

	@SerializedName("ApprovedStatusCodeText")
	private String approvedStatusCodeText;

	@SerializedName("EmailID")
	private String emailID;

	@SerializedName("UserAddress")
	private String userAddress;

	/**
	 * The creation and last-update stamps stay as the server's text, with no date type or format
	 * enforced.
	 */
	@SerializedName("UserCreated")
	private String userCreated;

	@SerializedName("UserLastUpdated")
	private String userLastUpdated;

	/**
	 * Live status is a String, so any test on it is a text comparison.
	 */
	@SerializedName("UserLiveStatus")
	private String userLiveStatus;

	@SerializedName("UserLocality")
	private String userLocality;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("UserMasterName")
	private String userMasterName;

	@SerializedName("UserMobileNo")
	private String userMobileNo;

	@SerializedName("UserTypeCode")
	private String userTypeCode;

	@SerializedName("UserTypeName")
	private String userTypeName;

	public String getRemarks() {
		return Remarks;
	}

	/**
	 * The parameter is lower-case and the field upper-case, so the bare name on the left resolves
	 * to the field without needing this.
	 */
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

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

	public void setUserTypeName(String userTypeName){
		this.userTypeName = userTypeName;
	}

	public String getUserTypeName(){
		return userTypeName;
	}

	public void setUserCreated(String userCreated){
		this.userCreated = userCreated;
	}

	public String getUserCreated(){
		return userCreated;
	}

	public void setUserMasterName(String userMasterName){
		this.userMasterName = userMasterName;
	}

	public String getUserMasterName(){
		return userMasterName;
	}

	public void setUserAddress(String userAddress){
		this.userAddress = userAddress;
	}

	public String getUserAddress(){
		return userAddress;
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

	public void setUserLastUpdated(String userLastUpdated){
		this.userLastUpdated = userLastUpdated;
	}

	public String getUserLastUpdated(){
		return userLastUpdated;
	}

	public void setUserLocality(String userLocality){
		this.userLocality = userLocality;
	}

	public String getUserLocality(){
		return userLocality;
	}

	/**
	 * Lists thirteen of the fields; Remarks is not among them, so it never appears in output built
	 * from this string. A null field prints as, for example, emailID = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"UserDetailData{" + 
			"userMobileNo = '" + userMobileNo + '\'' + 
			",emailID = '" + emailID + '\'' + 
			",approvedStatusCodeText = '" + approvedStatusCodeText + '\'' + 
			",userTypeName = '" + userTypeName + '\'' + 
			",userCreated = '" + userCreated + '\'' + 
			",userMasterName = '" + userMasterName + '\'' + 
			",userAddress = '" + userAddress + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",userLiveStatus = '" + userLiveStatus + '\'' + 
			",approvedStatusCode = '" + approvedStatusCode + '\'' + 
			",userTypeCode = '" + userTypeCode + '\'' + 
			",userLastUpdated = '" + userLastUpdated + '\'' + 
			",userLocality = '" + userLocality + '\'' + 
			"}";
		}
}
