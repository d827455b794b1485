/*
 * Contract for setting a new password by mobile number.
 */
package com.fentalin.presenter;

public interface ResetPasswordPresenter {
    void resetPassword(String mobileNumber, String password);
}
