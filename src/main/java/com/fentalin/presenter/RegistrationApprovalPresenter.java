package com.fentalin.presenter;

/**
 * Contract for viewing a registrant's details and setting their approval status.
 */
public interface RegistrationApprovalPresenter {
    void getUserDetails(String token, String userId, String loginType);

    void updateUserStatus(String token, String parentOrgId, String id, String status,String loginType);

}
