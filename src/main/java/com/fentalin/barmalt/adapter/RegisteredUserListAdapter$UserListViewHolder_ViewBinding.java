/*
 * Binds the four TextView fields of a UserListViewHolder to the matching views inside its row, and
 * clears them again on unbind. The constructor has to run first. unbind can succeed only once.
 */
package com.fentalin.barmalt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class RegisteredUserListAdapter$UserListViewHolder_ViewBinding implements Unbinder {
  private RegisteredUserListAdapter.UserListViewHolder target;

  @UiThread
  public RegisteredUserListAdapter$UserListViewHolder_ViewBinding(RegisteredUserListAdapter.UserListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if the view is not a TextView.
    // The quoted field name is used in that error message.
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.mobileNoTV = Utils.findRequiredViewAsType(source, R.id.mobileNoTV, "field 'mobileNoTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredUserListAdapter.UserListViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.mobileNoTV = null;
    target.emailTV = null;
    target.statusTV = null;
  }
}
