/*
 * Declares the login request and a separate mobile-number verification request.
 */
package com.fentalin.presenter;

public interface LoginPresenter {
    void getLogin(String loginId, String password, String deviceId, String deviceType, String deviceToken);
    void verifyMobile(String phoneNumber);
}
