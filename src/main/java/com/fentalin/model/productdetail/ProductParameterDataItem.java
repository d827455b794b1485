/*
 * Describes one parameter of a product, decoded by Gson as an element of ProductData's parameter
 * list and holding in turn its own list of MestDataItem entries. Each field maps to the JSON key
 * in its @SerializedName, and the accessors pass values through without parsing or validation.
 */
package com.fentalin.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ProductParameterDataItem {

    /**
     * Flags such as this one and IsRequired arrive as Strings, and this class fixes no set of
     * allowed values, so callers decide how to read them.
     */
    @SerializedName("IsPercentage")
    private String isPercentage;

    @SerializedName("ParameterType")
    private String parameterType;

    @SerializedName("IsRequired")
    private String isRequired;

    /**
     * Limits are stored as text, so comparing them needs parsing: Double.parseDouble("12.5") gives
     * 12.5, while a non-numeric or null value throws rather than yielding a default.
     */
    @SerializedName("ParameterMaxValue")
    private String parameterMaxValue;

    /**
     * Gson matches this camelCase key exactly, unlike the PascalCase keys around it, and when the
     * key is missing the list stays null.
     */
    @SerializedName("mestData")
    private List<MestDataItem> mestData;

    @SerializedName("ParameterTypeValue")
    private String parameterTypeValue;

    @SerializedName("ParameterName")
    private String parameterName;

    @SerializedName("ParameterMinValue")
    private String parameterMinValue;

    @SerializedName("ProductParametersCode")
    private String productParametersCode;

    public void setIsPercentage(String isPercentage) {
        this.isPercentage = isPercentage;
    }

    public String getIsPercentage() {
        return isPercentage;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setParameterMaxValue(String parameterMaxValue) {
        this.parameterMaxValue = parameterMaxValue;
    }

    public String getParameterMaxValue() {
        return parameterMaxValue;
    }

    /**
     * Stores the given list itself, so the caller and this object share it.
     */
    public void setMestData(List<MestDataItem> mestData) {
        this.mestData = mestData;
    }

    public List<MestDataItem> getMestData() {
        return mestData;
    }

    public void setParameterTypeValue(String parameterTypeValue) {
        this.parameterTypeValue = parameterTypeValue;
    }

    public String getParameterTypeValue() {
        return parameterTypeValue;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterMinValue(String parameterMinValue) {
        this.parameterMinValue = parameterMinValue;
    }

    public String getParameterMinValue() {
        return parameterMinValue;
    }

    public void setProductParametersCode(String productParametersCode) {
        this.productParametersCode = productParametersCode;
    }

    public String getProductParametersCode() {
        return productParametersCode;
    }

    @Override
    public String toString() {
        // The nested list prints through List.toString, which puts each MestDataItem's own
        // toString inside the quotes, for example mestData = '[MestDataItem{...}]', or 'null' when
        // the list is absent.
        return
                "ProductParameterDataItem{" +
                        "isPercentage = '" + isPercentage + '\'' +
                        ",parameterType = '" + parameterType + '\'' +
                        ",isRequired = '" + isRequired + '\'' +
                        ",parameterMaxValue = '" + parameterMaxValue + '\'' +
                        ",mestData = '" + mestData + '\'' +
                        ",parameterTypeValue = '" + parameterTypeValue + '\'' +
                        ",parameterName = '" + parameterName + '\'' +
                        ",parameterMinValue = '" + parameterMinValue + '\'' +
                        ",productParametersCode = '" + productParametersCode + '\'' +
                        "}";
    }
}
