package com.fentalin.presenter;

/**
 * Sends a password change: the current password and the new one.
 */
public interface UpdatePasswordPresenter {
    void updatePassword(String userId, String token, String oldPassword, String password);
}
