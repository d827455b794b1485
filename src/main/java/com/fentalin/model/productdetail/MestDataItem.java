/*
 * Represents one entry of the mestData list inside ProductParameterDataItem, decoded by Gson from
 * the JSON keys named in @SerializedName. All five fields are Strings held as received, the
 * getters and setters do no conversion or checks, and toString prints every field.
 */
package com.fentalin.model.productdetail;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MestDataItem {

    @SerializedName("ParameterTypeCode")
    private String parameterTypeCode;

    /**
     * Numeric-looking sort values stay strings here, so ordering entries by this field as text
     * places "10" ahead of "2" unless each is parsed first.
     */
    @SerializedName("SortOrder")
    private String sortOrder;

    @SerializedName("ParameterName")
    private String parameterName;

    @SerializedName("ParameterCode")
    private String parameterCode;

    /**
     * The status is stored verbatim and this class does not interpret it, so any filtering on it
     * belongs to the caller.
     */
    @SerializedName("ParameterLiveStatus")
    private String parameterLiveStatus;

    public void setParameterTypeCode(String parameterTypeCode) {
        this.parameterTypeCode = parameterTypeCode;
    }

    public String getParameterTypeCode() {
        return parameterTypeCode;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterCode(String parameterCode) {
        this.parameterCode = parameterCode;
    }

    public String getParameterCode() {
        return parameterCode;
    }

    public void setParameterLiveStatus(String parameterLiveStatus) {
        this.parameterLiveStatus = parameterLiveStatus;
    }

    public String getParameterLiveStatus() {
        return parameterLiveStatus;
    }

    @Override
    public String toString() {
        return
                "MestDataItem{" +
                        "parameterTypeCode = '" + parameterTypeCode + '\'' +
                        ",sortOrder = '" + sortOrder + '\'' +
                        ",parameterName = '" + parameterName + '\'' +
                        ",parameterCode = '" + parameterCode + '\'' +
                        ",parameterLiveStatus = '" + parameterLiveStatus + '\'' +
                        "}";
    }
}
