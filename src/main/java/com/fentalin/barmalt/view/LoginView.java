/*
 * Login callbacks: the full response on success, a message on failure, and a verification result
 * string.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.login.LoginResponse;

public interface LoginView extends BaseView {
    void onSuccessfullyLogin(LoginResponse loginResponse);
    void onLoginFailure(String responseMessage);
    void onSuccessfullyVerify(String otpResponse);
}
