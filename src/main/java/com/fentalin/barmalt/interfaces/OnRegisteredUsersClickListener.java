package com.fentalin.barmalt.interfaces;

/**
 * Receives the code of the tapped user in a registered-user list.
 */
public interface OnRegisteredUsersClickListener {
    void onClickRegisteredUser(String userCode);
}
