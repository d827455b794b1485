package com.fentalin.presenter;

/**
 * Sends a new user's registration. The outcome comes back through the view callbacks.
 */
public interface RegisterPresenter {
    void register(String userType, String name, String mobile, String email, String address, String city, String password, String deviceId,
                  String deviceType, String deviceToken, String country, String state);
}
