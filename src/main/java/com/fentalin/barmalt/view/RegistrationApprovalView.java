package com.fentalin.barmalt.view;

import com.fentalin.model.userdetails.UserDetailData;

/**
 * Shows one user's details; the update result comes back as the new status code.
 */
public interface RegistrationApprovalView extends BaseView {
    void setUserData(UserDetailData userDetail);

    void onSuccessfullyUpdateUSer(String status);
}
