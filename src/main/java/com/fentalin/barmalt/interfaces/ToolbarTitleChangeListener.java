package com.fentalin.barmalt.interfaces;

/**
 * Implemented by the activity that hosts the fragments; each fragment sets its title through it.
 */
public interface ToolbarTitleChangeListener {
    void setToolbarTitle(String title);
}
