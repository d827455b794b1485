/*
 * Holds one plant site entry that Gson fills from JSON by the key in each @SerializedName, with
 * getters and setters passing the String values through untouched and toString listing all four
 * fields.
 */
package com.fentalin.model.plantsite;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PlantSiteDataItem {

    /**
     * The sort order is kept as text, so a string comparison puts "10" before "9"; parse it before
     * ordering numerically.
     */
    @SerializedName("PlantSortOrderId")
    private String plantSortOrderId;

    @SerializedName("PlantLiveStatus")
    private String plantLiveStatus;

    @SerializedName("PlantName")
    private String plantName;

    @SerializedName("PlantCode")
    private String plantCode;

    public void setPlantSortOrderId(String plantSortOrderId) {
        this.plantSortOrderId = plantSortOrderId;
    }

    public String getPlantSortOrderId() {
        return plantSortOrderId;
    }

    public void setPlantLiveStatus(String plantLiveStatus) {
        this.plantLiveStatus = plantLiveStatus;
    }

    public String getPlantLiveStatus() {
        return plantLiveStatus;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }

    public String getPlantCode() {
        return plantCode;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, and an absent key prints as 'null' rather than
        // being skipped.
        return
                "PlantSiteDataItem{" +
                        "plantSortOrderId = '" + plantSortOrderId + '\'' +
                        ",plantLiveStatus = '" + plantLiveStatus + '\'' +
                        ",plantName = '" + plantName + '\'' +
                        ",plantCode = '" + plantCode + '\'' +
                        "}";
    }
}
