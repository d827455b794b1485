/*
 * Connects ConfirmedUsersFragment's bound fields to views looked up by id in the inflated layout,
 * and sends retry-button clicks to onViewClicked. The constructor does all the lookups, and
 * unbind, called from the fragment's onDestroyView, clears each field and the click listener.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class ConfirmedUsersFragment_ViewBinding implements Unbinder {
  private ConfirmedUsersFragment target;

  /**
   * Keeps the retry button so that unbind can remove its click listener.
   */
  private View view2131296571;

  @UiThread
  public ConfirmedUsersFragment_ViewBinding(final ConfirmedUsersFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when a view is missing or has another type, so a layout
    // without these ids fails when bound, not later.
    target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserList, "field 'recyclerViewUserList'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view2131296571 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not queue two
    // detach/attach transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  /**
   * Clears target first and throws on a second call, so unbinding twice is reported instead of
   * passing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmedUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUserList = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
