package com.fentalin.presenter;

/**
 * Login and mobile verification. Outcomes come back through the view callbacks.
 */
public interface LoginPresenter {
    void getLogin(String email, String password, String deviceId, String deviceToken, String supplierCode);
    void verifyMobile(String phoneNumber);
}
