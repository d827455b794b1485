/*
 * Holds one row of a quote listing as Gson reads it from JSON. Each private field is tied to its
 * capitalised JSON key by @SerializedName, so the annotation string sets the key, not the Java
 * name. Every value, price, quantity and date included, is kept as the raw String the server sent,
 * and nothing here validates or converts it.
 */
package com.fentalin.model.totalorderqtyquote;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection, so the setters serve only code that builds rows by hand. A
 * key missing from the JSON leaves its field null.
 */
public class QuotedetailsItem{

	@SerializedName("PackingName")
	private String packingName;

	@SerializedName("ProductName")
	private String productName;

	/**
	 * Price arrives as text, so any code that totals or compares prices must parse it. Gson's
	 * string reader also accepts a bare JSON number here.
	 */
	@SerializedName("ProductPrice")
	private String productPrice;

	@SerializedName("OrderStatus")
	private String orderStatus;

	/**
	 * The date stays in whatever format the server wrote, and no parsing happens in this class.
	 */
	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("OrderTypeName")
	private String orderTypeName;

	@SerializedName("QuoteOrderNumber")
	private String quoteOrderNumber;

	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("QuoteOrderCode")
	private String quoteOrderCode;

	/**
	 * Quantity is also text, unlike the numeric totals in TotalQuoteData.
	 */
	@SerializedName("Quantity")
	private String quantity;

	@SerializedName("OrderType")
	private String orderType;

	@SerializedName("UserMasterName")
	private String userMasterName;

	@SerializedName("ProductCode")
	private String productCode;

	public void setPackingName(String packingName){
		this.packingName = packingName;
	}

	public String getPackingName(){
		return packingName;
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

	public void setOrderTypeName(String orderTypeName){
		this.orderTypeName = orderTypeName;
	}

	public String getOrderTypeName(){
		return orderTypeName;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public String getQuantity(){
		return quantity;
	}

	public void setUserMasterName(String userMasterName){
		this.userMasterName = userMasterName;
	}

	public String getUserMasterName(){
		return userMasterName;
	}

	public void setProductPrice(String productPrice){
		this.productPrice = productPrice;
	}

	public String getProductPrice(){
		return productPrice;
	}

	public void setOrderStatus(String orderStatus){
		this.orderStatus = orderStatus;
	}

	public String getOrderStatus(){
		return orderStatus;
	}

	public void setOrderType(String orderType){
		this.orderType = orderType;
	}

	public String getOrderType(){
		return orderType;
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

	public void setQuoteOrderCode(String quoteOrderCode){
		this.quoteOrderCode = quoteOrderCode;
	}

	public String getQuoteOrderCode(){
		return quoteOrderCode;
	}

	/**
	 * Prints all thirteen fields in an order of its own, each in single quotes. A missing product
	 * name shows as productName = 'null', because string concatenation turns a null reference into
	 * the word null.
	 */
	@Override
 	public String toString(){
		return 
			"QuotedetailsItem{" + 
			"packingName = '" + packingName + '\'' + 
			",productName = '" + productName + '\'' + 
			",productCode = '" + productCode + '\'' +
			",orderTypeName = '" + orderTypeName + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",userMasterName = '" + userMasterName + '\'' + 
			",productPrice = '" + productPrice + '\'' + 
			",orderStatus = '" + orderStatus + '\'' + 
			",orderType = '" + orderType + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",quoteOrderNumber = '" + quoteOrderNumber + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",quoteOrderCode = '" + quoteOrderCode + '\'' + 
			"}";
		}
}
