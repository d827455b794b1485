/*
 * Common hooks for showing progress and for receiving error or failure messages.
 */
package com.fentalin.barmalt.view;

public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void onError(String error);

    void onFailure(String message);
}
