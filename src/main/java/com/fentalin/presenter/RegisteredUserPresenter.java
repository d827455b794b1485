package com.fentalin.presenter;

/**
 * Contract for listing the users registered under a parent org.
 */
public interface RegisteredUserPresenter {
    void getRegisteredUsers(String token, String parentOrgId, String userId);
}
