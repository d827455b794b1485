/*
 * Holds one product entry as Gson reads it from JSON, each field filled from the key named in its
 * @SerializedName annotation. All ten values are kept as plain strings, and the class does no
 * checking or conversion, so a key missing from the payload leaves its field null.
 */
package com.fentalin.model.productlist;

import com.google.gson.annotations.SerializedName;

public class ProductListDataItem{

	/**
	 * Gson matches JSON keys by the annotation value, not by the Java field name, so renaming a
	 * field does not change which key is read, but editing the annotation string does.
	 */
	@SerializedName("CategoryCode")
	private String categoryCode;

	@SerializedName("SubcategoryCode")
	private String subcategoryCode;

	@SerializedName("ProductSortCode")
	private String productSortCode;

	@SerializedName("ProductName")
	private String productName;

	@SerializedName("ProductCode")
	private String productCode;

	@SerializedName("BrandCode")
	private String brandCode;

	@SerializedName("PackingCode")
	private String packingCode;

	@SerializedName("ProductSkuCode")
	private String productSkuCode;

	/**
	 * ProductLiveStatus arrives as a string, and no boolean or enum mapping happens here, so
	 * callers compare or parse the text themselves.
	 */
	@SerializedName("ProductLiveStatus")
	private String productLiveStatus;

	@SerializedName("ProductDescription")
	private String productDescription;

	/**
	 * The setters only overwrite their field. Gson's default reflective adapter writes fields
	 * directly, so these methods run only when other code calls them.
	 */
	public void setCategoryCode(String categoryCode){
		this.categoryCode = categoryCode;
	}

	public String getCategoryCode(){
		return categoryCode;
	}

	public void setSubcategoryCode(String subcategoryCode){
		this.subcategoryCode = subcategoryCode;
	}

	public String getSubcategoryCode(){
		return subcategoryCode;
	}

	public void setProductSortCode(String productSortCode){
		this.productSortCode = productSortCode;
	}

	public String getProductSortCode(){
		return productSortCode;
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

	public void setBrandCode(String brandCode){
		this.brandCode = brandCode;
	}

	public String getBrandCode(){
		return brandCode;
	}

	public void setPackingCode(String packingCode){
		this.packingCode = packingCode;
	}

	public String getPackingCode(){
		return packingCode;
	}

	public void setProductSkuCode(String productSkuCode){
		this.productSkuCode = productSkuCode;
	}

	public String getProductSkuCode(){
		return productSkuCode;
	}

	public void setProductLiveStatus(String productLiveStatus){
		this.productLiveStatus = productLiveStatus;
	}

	public String getProductLiveStatus(){
		return productLiveStatus;
	}

	public void setProductDescription(String productDescription){
		this.productDescription = productDescription;
	}

	public String getProductDescription(){
		return productDescription;
	}
}
