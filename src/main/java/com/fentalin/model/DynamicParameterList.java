/*
 * Holds a list of DynamicParameterModel code/value pairs as one object.
 */
package com.fentalin.model;

import java.util.List;

public class DynamicParameterList {

    List<DynamicParameterModel> dynamicParameterModelList;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through the getter; null is stored as is.
     */
    public DynamicParameterList(List<DynamicParameterModel> dynamicParameterModelList) {
        this.dynamicParameterModelList = dynamicParameterModelList;
    }

    public List<DynamicParameterModel> getDynamicParameterModelList() {
        return dynamicParameterModelList;
    }

    public void setDynamicParameterModelList(List<DynamicParameterModel> dynamicParameterModelList) {
        this.dynamicParameterModelList = dynamicParameterModelList;
    }
}
