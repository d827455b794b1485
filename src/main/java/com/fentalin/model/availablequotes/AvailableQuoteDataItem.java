/*
 * Maps one available-quote record from JSON through Gson, each field bound to its key by
 * @SerializedName. Every value, including Quantity, ProductPrice and CreatedDate, is kept as a
 * String, so any arithmetic or date handling needs parsing by the caller. Unlike some sibling
 * models, it has no toString.
 */
package com.fentalin.model.availablequotes;

import com.google.gson.annotations.SerializedName;

public class AvailableQuoteDataItem{

	/**
	 * The annotation, not the field name, fixes the JSON key, so fields such as OrderType,
	 * OrderTypeName and UserMasterName can keep their capitalised names, or be renamed, without
	 * changing what is read.
	 */
	@SerializedName("OrderType")
	private String OrderType;

	@SerializedName("ProductCode")
	private String productCode;

	@SerializedName("OrderStatus")
	private String orderStatus;

	@SerializedName("UserType")
	private String userType;

	@SerializedName("OrderTypeName")
	private String OrderTypeName;

	@SerializedName("PackingName")
	private String packingName;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	/**
	 * Held as text; for example, a quantity of "12.5" needs Double.parseDouble before it can be
	 * multiplied by ProductPrice.
	 */
	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("QuoteOrderCode")
	private String quoteOrderCode;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("QuoteOrderNumber")
	private String quoteOrderNumber;

	/**
	 * Kept as the raw string from the response; no date parsing or format check happens here.
	 */
	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("UserMasterName")
	private String UserMasterName;

	@SerializedName("ProductPrice")
	private String productPrice;

	/**
	 * Getters and setters only read and write the field; a key missing from the JSON leaves its
	 * field null.
	 */
	public String getUserMasterName() {
		return UserMasterName;
	}

	public void setUserMasterName(String userMasterName) {
		UserMasterName = userMasterName;
	}

	public String getOrderType() {
		return OrderType;
	}

	public void setOrderType(String orderType) {
		OrderType = orderType;
	}

	public String getOrderTypeName() {
		return OrderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		OrderTypeName = orderTypeName;
	}

	public void setPackingName(String packingName){
		this.packingName = packingName;
	}

	public String getPackingName(){
		return packingName;
	}

	public void setOrderStatus(String orderStatus){
		this.orderStatus = orderStatus;
	}

	public String getOrderStatus(){
		return orderStatus;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setProductCode(String productCode){
		this.productCode = productCode;
	}

	public String getProductCode(){
		return productCode;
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

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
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
