/*
 * Wraps the quote rows together with aggregate figures that arrive beside them in the same JSON
 * object. Gson fills the list and the numbers by key, and no total is computed from the rows here.
 */
package com.fentalin.model.totalorderqtyquote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalQuoteData{

	@SerializedName("Quotedetails")
	private List<QuotedetailsItem> quotedetails;

	/**
	 * The totals are primitives, so a missing key leaves 0 rather than null. Gson fails to read a
	 * fractional value such as 2.5 into these long fields, while the double average below accepts
	 * it.
	 */
	@SerializedName("TotalQuantity")
	private long totalQuantity;

	@SerializedName("TotalPrice")
	private long totalPrice;

	@SerializedName("TotalQuantityPrice")
	private long totalQuantityPrice;

	@SerializedName("TotalAvgPrice")
	private double totalAvgPrice;

	public void setQuotedetails(List<QuotedetailsItem> quotedetails){
		this.quotedetails = quotedetails;
	}

	public List<QuotedetailsItem> getQuotedetails(){
		return quotedetails;
	}

	public void setTotalQuantity(long totalQuantity){
		this.totalQuantity = totalQuantity;
	}

	public long getTotalQuantity(){
		return totalQuantity;
	}

	public void setTotalPrice(long totalPrice){
		this.totalPrice = totalPrice;
	}

	public long getTotalPrice(){
		return totalPrice;
	}

	public void setTotalQuantityPrice(long totalQuantityPrice){
		this.totalQuantityPrice = totalQuantityPrice;
	}

	public long getTotalQuantityPrice(){
		return totalQuantityPrice;
	}

	public void setTotalAvgPrice(double totalAvgPrice){
		this.totalAvgPrice = totalAvgPrice;
	}

	public double getTotalAvgPrice(){
		return totalAvgPrice;
	}

}
