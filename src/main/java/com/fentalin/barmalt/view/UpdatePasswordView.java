/*
 * Success callback for a password update, with the response as a string.
 */
package com.fentalin.barmalt.view;

public interface UpdatePasswordView extends BaseView {
    void onSuccessfullyUpdatePassword(String stringResponse);
}
