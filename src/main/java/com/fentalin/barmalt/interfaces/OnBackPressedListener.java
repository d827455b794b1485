package com.fentalin.barmalt.interfaces;

/**
 * Implemented by fragments that decide themselves where Back leads; MainActivity hands Back to the
 * current fragment.
 */
public interface OnBackPressedListener {
    void onBackPressed();
}
