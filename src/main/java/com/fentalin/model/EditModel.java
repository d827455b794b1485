/*
 * Holds the state of one edit field: its text, a selected code value, a parameter code, and a
 * validity flag that callers set.
 */
package com.fentalin.model;

public class EditModel {


    private String editTextTextValue,editTextSelectedCodeValue,editTextParameterCode;
    /**
     * Not computed here; it only reflects what the constructor or setFieldValid last stored.
     */
    private boolean fieldValid;


    public boolean isFieldValid() {
        return fieldValid;
    }

    public void setFieldValid(boolean fieldValid) {
        this.fieldValid = fieldValid;
    }

    public String getEditTextParameterCode() {
        return editTextParameterCode;
    }

    public void setEditTextParameterCode(String editTextParameterCode) {
        this.editTextParameterCode = editTextParameterCode;
    }

    /**
     * The three leading arguments are all Strings, in the order text, selected code, parameter
     * code, so the compiler cannot catch two of them being swapped. With no no-argument
     * constructor, every instance must be built with all four values.
     */
    public EditModel(String editTextTextValue,  String editTextSelectedCodeValue,String editTextParameterCode, boolean fieldValid) {
        this.editTextSelectedCodeValue = editTextSelectedCodeValue;
        this.editTextTextValue = editTextTextValue;
        this.editTextParameterCode = editTextParameterCode;
        this.fieldValid = fieldValid;
    }

    public String getEditTextSelectedCodeValue() {
        return editTextSelectedCodeValue;
    }

    public void setEditTextSelectedCodeValue(String editTextSelectedCodeValue) {
        this.editTextSelectedCodeValue = editTextSelectedCodeValue;
    }

    public String getEditTextTextValue() {
        return editTextTextValue;
    }

    public void setEditTextTextValue(String editTextTextValue) {
        this.editTextTextValue = editTextTextValue;
    }
}
