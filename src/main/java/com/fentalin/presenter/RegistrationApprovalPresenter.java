/*
 * Contract for loading one user's details and updating that user's status.
 */
package com.fentalin.presenter;

public interface RegistrationApprovalPresenter {
    void getUserDetails(String userId, String token, String userCode);

    void updateUserStatus(String userId, String token, String userCode, String statusCode,String remarks);

}
