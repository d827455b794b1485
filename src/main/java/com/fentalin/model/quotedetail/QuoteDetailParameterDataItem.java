/*
 * Holds one parameter row of a quote, read by Gson from the elements of the product_parameter_data
 * array in QuoteDetailsData. Each of the seven values is a string copied from its annotated JSON
 * key with no parsing, and toString prints all of them on one line.
 */
package com.fentalin.model.quotedetail;

import com.google.gson.annotations.SerializedName;

public class QuoteDetailParameterDataItem{

	/**
	 * ParameterValue, ParameterMinValue and ParameterMaxValue are kept as text, so any range check
	 * such as min <= value <= max needs the caller to parse them to numbers first. A null or
	 * non-numeric string fails at that parsing step, not when this object is filled.
	 */
	@SerializedName("ParameterValue")
	private String parameterValue;

	@SerializedName("ProductParameterName")
	private String productParameterName;

	@SerializedName("ParameterMaxValue")
	private String parameterMaxValue;

	/**
	 * This is a string, not a boolean, and holds whatever text the payload carries under that key.
	 */
	@SerializedName("ProductIsPercentage")
	private String productIsPercentage;

	@SerializedName("ProductParameterCode")
	private String productParameterCode;

	@SerializedName("ParameterMinValue")
	private String parameterMinValue;

	@SerializedName("QuoteOrderDetailsCode")
	private String quoteOrderDetailsCode;

	public void setParameterValue(String parameterValue){
		this.parameterValue = parameterValue;
	}

	public String getParameterValue(){
		return parameterValue;
	}

	public void setProductParameterName(String productParameterName){
		this.productParameterName = productParameterName;
	}

	public String getProductParameterName(){
		return productParameterName;
	}

	public void setParameterMaxValue(String parameterMaxValue){
		this.parameterMaxValue = parameterMaxValue;
	}

	public String getParameterMaxValue(){
		return parameterMaxValue;
	}

	public void setProductIsPercentage(String productIsPercentage){
		this.productIsPercentage = productIsPercentage;
	}

	public String getProductIsPercentage(){
		return productIsPercentage;
	}

	public void setProductParameterCode(String productParameterCode){
		this.productParameterCode = productParameterCode;
	}

	public String getProductParameterCode(){
		return productParameterCode;
	}

	public void setParameterMinValue(String parameterMinValue){
		this.parameterMinValue = parameterMinValue;
	}

	public String getParameterMinValue(){
		return parameterMinValue;
	}

	public void setQuoteOrderDetailsCode(String quoteOrderDetailsCode){
		this.quoteOrderDetailsCode = quoteOrderDetailsCode;
	}

	public String getQuoteOrderDetailsCode(){
		return quoteOrderDetailsCode;
	}

	/**
	 * Builds a single-line summary with the fields in declaration order, each value wrapped in
	 * single quotes and separated by commas. A null field appears as 'null', for example
	 * parameterValue = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"QuoteDetailParameterDataItem{" + 
			"parameterValue = '" + parameterValue + '\'' + 
			",productParameterName = '" + productParameterName + '\'' + 
			",parameterMaxValue = '" + parameterMaxValue + '\'' + 
			",productIsPercentage = '" + productIsPercentage + '\'' + 
			",productParameterCode = '" + productParameterCode + '\'' + 
			",parameterMinValue = '" + parameterMinValue + '\'' + 
			",quoteOrderDetailsCode = '" + quoteOrderDetailsCode + '\'' + 
			"}";
		}
}
