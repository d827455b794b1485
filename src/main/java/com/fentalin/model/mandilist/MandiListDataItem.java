/*
 * Holds one mandi entry parsed by Gson from JSON, with each private field filled from the key
 * named in its @SerializedName annotation and exposed through plain getters and setters.
 */
package com.fentalin.model.mandilist;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MandiListDataItem {

    @SerializedName("MandiLiveStatus")
    private String mandiLiveStatus;

    @SerializedName("MandiName")
    private String mandiName;

    /**
     * The sort order arrives as a String, so comparing raw values is lexical: "10" orders before
     * "9", and a numeric ordering needs parsing first.
     */
    @SerializedName("MandiSortOrderId")
    private String mandiSortOrderId;

    @SerializedName("MandiCode")
    private String mandiCode;

    public void setMandiLiveStatus(String mandiLiveStatus) {
        this.mandiLiveStatus = mandiLiveStatus;
    }

    public String getMandiLiveStatus() {
        return mandiLiveStatus;
    }

    public void setMandiName(String mandiName) {
        this.mandiName = mandiName;
    }

    public String getMandiName() {
        return mandiName;
    }

    public void setMandiSortOrderId(String mandiSortOrderId) {
        this.mandiSortOrderId = mandiSortOrderId;
    }

    public String getMandiSortOrderId() {
        return mandiSortOrderId;
    }

    public void setMandiCode(String mandiCode) {
        this.mandiCode = mandiCode;
    }

    public String getMandiCode() {
        return mandiCode;
    }
}
