/*
 * Connects NotificationListFragment's recycler view, list container and no-connection widgets to
 * its layout, and routes retry-button clicks through a debouncing listener to onViewClicked.
 * unbind is called from the fragment's onDestroyView; it nulls those fields and detaches the click
 * listener. Retry detaches and reattaches the fragment, so each new view gets a fresh binding.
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

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  /**
   * Keeps the retry button so unbind can clear its listener after the fragment field is nulled.
   */
  private View view2131296571;

  @UiThread
  public NotificationListFragment_ViewBinding(final NotificationListFragment target, View source) {
    this.target = target;

    View view;
    target.notiListRecyView = Utils.findRequiredViewAsType(source, R.id.notiListRecyView, "field 'notiListRecyView'", RecyclerView.class);
    target.notificationListData = Utils.findRequiredViewAsType(source, R.id.notificationListData, "field 'notificationListData'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view is fetched untyped because it serves both as a field and as a click target;
    // castView then throws IllegalStateException if it is not a Button.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view2131296571 = view;
    // Debouncing means a quick double tap triggers only one detach-and-attach cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notiListRecyView = null;
    target.notificationListData = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Clearing the listener drops the button's reference to the listener, which captures target.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;

    this.target = null;
  }
}
