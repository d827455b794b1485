/*
 * Holds the detail of one quote order as Gson parses it: order, product, plant, mandi and user
 * fields as strings, plus a nested list of QuoteDetailParameterDataItem rows. Gson fills each
 * field from the JSON key in its annotation, so the Java field names and their order in the class
 * play no part in parsing. No value is checked or converted, and absent keys leave fields null,
 * including the list.
 */
package com.fentalin.model.quotedetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteDetailsData{

	@SerializedName("OrderStatus")
	private String orderStatus;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("QuoteOrderNumber")
	private String quoteOrderNumber;

	@SerializedName("QuoteOrderCode")
	private String quoteOrderCode;

	@SerializedName("PlantCode")
	private String plantCode;

	@SerializedName("PlantName")
	private String plantName;

	@SerializedName("ProductCode")
	private String productCode;

	@SerializedName("UserName")
	private String userName;

	@SerializedName("MandiCode")
	private String mandiCode;

	/**
	 * Unlike the PascalCase keys around it, this field is read from the snake_case key
	 * product_parameter_data. Each array element becomes one QuoteDetailParameterDataItem, and an
	 * absent key leaves the list null rather than empty, so callers must null-check it before
	 * iterating.
	 */
	@SerializedName("product_parameter_data")
	private List<QuoteDetailParameterDataItem> productParameterData;

	@SerializedName("PackingName")
	private String packingName;

	/**
	 * The field name starts with a capital letter, so the setter can assign it without "this.";
	 * its parameter orderType differs in case and does not shadow the field.
	 */
	@SerializedName("OrderType")
	private String OrderType;

	public String getOrderType() {
		return OrderType;
	}

	public void setOrderType(String orderType) {
		OrderType = orderType;
	}

	/**
	 * ProductPrice and Quantity are both strings, so any arithmetic such as price times quantity
	 * needs the caller to parse them first.
	 */
	@SerializedName("ProductPrice")
	private String productPrice;

	@SerializedName("MandiName")
	private String mandiName;

	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("Remarks")
	private String remarks;

	@SerializedName("Address")
	private String address;

	@SerializedName("UserType")
	private String userType;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("OrderTypeName")
	private String OrderTypeName;

	public String getOrderTypeName() {
		return OrderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		OrderTypeName = orderTypeName;
	}

	/**
	 * The setter's parameter has exactly the same name as this field, so "this." is required there
	 * to assign the field rather than the parameter itself.
	 */
	@SerializedName("GSTNumber")
	private String GSTNumber;

	public String getGSTNumber() {
		return GSTNumber;
	}

	public void setGSTNumber(String GSTNumber) {
		this.GSTNumber = GSTNumber;
	}

	public void setPackingName(String packingName){
		this.packingName = packingName;
	}

	public String getPackingName(){
		return packingName;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setProductCode(String productCode){
		this.productCode = productCode;
	}

	public String getProductCode(){
		return productCode;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setProductPrice(String productPrice){
		this.productPrice = productPrice;
	}

	public String getProductPrice(){
		return productPrice;
	}

	public void setMandiName(String mandiName){
		this.mandiName = mandiName;
	}

	public String getMandiName(){
		return mandiName;
	}

	public void setPlantName(String plantName){
		this.plantName = plantName;
	}

	public String getPlantName(){
		return plantName;
	}

	public void setMandiCode(String mandiCode){
		this.mandiCode = mandiCode;
	}

	public String getMandiCode(){
		return mandiCode;
	}

	public void setPlantCode(String plantCode){
		this.plantCode = plantCode;
	}

	public String getPlantCode(){
		return plantCode;
	}

	/**
	 * Stores the given list reference as is, and the getter hands back that same reference, so
	 * changes made to the list through either side show up in this object.
	 */
	public void setProductParameterData(List<QuoteDetailParameterDataItem> productParameterData){
		this.productParameterData = productParameterData;
	}

	public List<QuoteDetailParameterDataItem> getProductParameterData(){
		return productParameterData;
	}

	public void setOrderStatus(String orderStatus){
		this.orderStatus = orderStatus;
	}

	public String getOrderStatus(){
		return orderStatus;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setUserMasterCode(String userMasterCode){
		this.userMasterCode = userMasterCode;
	}

	public String getUserMasterCode(){
		return userMasterCode;
	}

	public void setQuoteOrderNumber(String quoteOrderNumber){
		this.quoteOrderNumber = quoteOrderNumber;
	}

	public String getQuoteOrderNumber(){
		return quoteOrderNumber;
	}

	public void setQuoteOrderCode(String quoteOrderCode){
		this.quoteOrderCode = quoteOrderCode;
	}

	public String getQuoteOrderCode(){
		return quoteOrderCode;
	}

	public void setUserType(String userType){
		this.userType = userType;
	}

	public String getUserType(){
		return userType;
	}

}
