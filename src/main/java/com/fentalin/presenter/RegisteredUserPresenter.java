package com.fentalin.presenter;

/**
 * Contract for listing the registered users of one type.
 */
public interface RegisteredUserPresenter {
    void getRegisteredUsers(String userId, String token, String type);
}
