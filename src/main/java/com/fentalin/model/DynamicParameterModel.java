/*
 * Plain holder for one parameter's code and value as strings; with no explicit constructor, both
 * start null until set.
 */
package com.fentalin.model;

public class DynamicParameterModel {

    private String ParameterCode;

    private String ParameterValue;

    public String getParameterCode() {
        return ParameterCode;
    }

    public void setParameterCode(String parameterCode) {
        ParameterCode = parameterCode;
    }

    public String getParameterValue() {
        return ParameterValue;
    }

    public void setParameterValue(String parameterValue) {
        ParameterValue = parameterValue;
    }
}
