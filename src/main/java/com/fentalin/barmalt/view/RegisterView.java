/*
 * Registration success callback carrying a response message, plus BaseView's progress and error
 * hooks.
 */
package com.fentalin.barmalt.view;

public interface RegisterView extends BaseView {
    void onSuccessfullyRegister(String responseMsg);
}
