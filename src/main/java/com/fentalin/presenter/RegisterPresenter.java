package com.fentalin.presenter;

/**
 * Sends a new user's registration. The outcome comes back through the view callbacks.
 */
public interface RegisterPresenter {
    void register(String token, String orgId, String name, String companyname, String code, String email, String phoneno, String city,
                  String state, String username, String usertype, String password);
}
