/*
 * Looks up the tab layout and the pager by id in the fragment's inflated view and assigns them to
 * UsersTabFragment's fields. unbind nulls them again and throws if called a second time.
 * UsersTabFragment reaches this class through ButterKnife.bind in onCreateView and calls unbind
 * from onDestroyView.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

/**
 * Binds UsersTabFragment's tab strip and pager.
 */
public class UsersTabFragment_ViewBinding implements Unbinder {
  private UsersTabFragment target;

  @UiThread
  public UsersTabFragment_ViewBinding(UsersTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.tabLayoutUsers = Utils.findRequiredViewAsType(source, R.id.tabLayoutUsers, "field 'tabLayoutUsers'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutUsers = null;
    target.viewpager = null;
  }
}
