/*
 * Single success callback for a password reset, carrying the response as a string.
 */
package com.fentalin.barmalt.view;

public interface ResetPasswordView  extends BaseView{
    void onSuccessfullyResetPassword(String stringResponse);

}
