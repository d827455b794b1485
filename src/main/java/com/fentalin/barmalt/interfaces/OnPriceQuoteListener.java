package com.fentalin.barmalt.interfaces;

/**
 * Selections made in the price quote screen's pick lists, reported by their adapters.
 */
public interface OnPriceQuoteListener {
    void setSelectedProductType(int position, boolean isDirty);

    void setSelectedMandi(int position);

    void setDropDownDataOfSpinner(int position);

    void setSelectedMestItemOfSpecificSpinner(int position, int spinnerPosition);

    void setSelectedPlant(int position);

    void setSelectedOrderType(int position);
}
