package com.fentalin.presenter;

/**
 * Sends a password change together with the given dates and user type.
 */
public interface UpdatePasswordPresenter {
    void updatePassword(String fromDate, String toDate, String password, String userType);
}
