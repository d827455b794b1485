package com.fentalin.barmalt.interfaces;

/**
 * State and city picked in the registration screen's pick lists.
 */
public interface OnRegisterListener {
    void setStateSelected(String stateItem, String stateCode);

    void setCitySelected(String cityItem, String cityCode);
}
