/*
 * Receives the registered users as one list, alongside BaseView's progress and error hooks.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.registeredusers.RegisteredUserDataItem;

import java.util.List;

public interface RegisteredUserView extends BaseView{
    void setRegisteredUsers(List<RegisteredUserDataItem> registeredUserDataItems);

}
