/*
 * Models a product record decoded by Gson and forms the top of a three-level tree: this object
 * holds a list of ProductParameterDataItem, and each of those holds a list of MestDataItem. Gson
 * fills every field from the JSON key named in its @SerializedName, and the getters and setters
 * hand values and list references through unchanged. A key absent from the payload leaves its
 * field null, including the parameter list.
 */
package com.fentalin.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ProductData {

    @SerializedName("CategoryCode")
    private String categoryCode;

    /**
     * This key is snake_case while the rest are PascalCase, and Gson matches it exactly, so a
     * payload using "ProductParameterData" would leave the list null; any loop over
     * getProductParameterData must check for null first.
     */
    @SerializedName("product_parameter_data")
    private List<ProductParameterDataItem> productParameterData;

    @SerializedName("SubcategoryCode")
    private String subcategoryCode;

    @SerializedName("ProductSortCode")
    private String productSortCode;

    /**
     * The field name is capitalized, but Gson reads it through the annotation, and its accessors
     * below still follow the usual getPackingName and setPackingName naming.
     */
    @SerializedName("PackingName")
    private String PackingName;

    public String getPackingName() {
        return PackingName;
    }

    public void setPackingName(String packingName) {
        PackingName = packingName;
    }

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

    @SerializedName("ProductDescription")
    private String productDescription;

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so edits to that list are seen through
     * getProductParameterData.
     */
    public void setProductParameterData(List<ProductParameterDataItem> productParameterData) {
        this.productParameterData = productParameterData;
    }

    public List<ProductParameterDataItem> getProductParameterData() {
        return productParameterData;
    }

    public void setSubcategoryCode(String subcategoryCode) {
        this.subcategoryCode = subcategoryCode;
    }

    public String getSubcategoryCode() {
        return subcategoryCode;
    }

    public void setProductSortCode(String productSortCode) {
        this.productSortCode = productSortCode;
    }

    public String getProductSortCode() {
        return productSortCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
    }

    public String getPackingCode() {
        return packingCode;
    }

    public void setProductSkuCode(String productSkuCode) {
        this.productSkuCode = productSkuCode;
    }

    public String getProductSkuCode() {
        return productSkuCode;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductDescription() {
        return productDescription;
    }

    @Override
    public String toString() {
        // Lists every field except the packing name; the parameter list prints via List.toString,
        // which calls each ProductParameterDataItem.toString and so nests the MestDataItem output
        // as well.
        return
                "ProductData{" +
                        "categoryCode = '" + categoryCode + '\'' +
                        ",product_parameter_data = '" + productParameterData + '\'' +
                        ",subcategoryCode = '" + subcategoryCode + '\'' +
                        ",productSortCode = '" + productSortCode + '\'' +
                        ",productName = '" + productName + '\'' +
                        ",productCode = '" + productCode + '\'' +
                        ",brandCode = '" + brandCode + '\'' +
                        ",packingCode = '" + packingCode + '\'' +
                        ",productSkuCode = '" + productSkuCode + '\'' +
                        ",productDescription = '" + productDescription + '\'' +
                        "}";
    }
}
