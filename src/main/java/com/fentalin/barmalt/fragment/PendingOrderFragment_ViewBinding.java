/*
 * Connects PendingOrderFragment's orders RecyclerView, retry button and no-connection widgets to
 * the inflated layout, and sends retry clicks to the fragment's onViewClicked. unbind nulls those
 * fields and detaches the click listener, and may be called only once per binding.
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

public class PendingOrderFragment_ViewBinding implements Unbinder {
  private PendingOrderFragment target;

  /**
   * Keeps the retry button so unbind can detach its click listener after the fragment field is
   * nulled.
   */
  private View view2131296571;

  @UiThread
  public PendingOrderFragment_ViewBinding(final PendingOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if its id is missing from source or the
    // view has another type.
    target.recyclerViewOrders = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrders, "field 'recyclerViewOrders'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view2131296571 = view;
    // The debouncing listener calls onViewClicked once for a rapid double tap.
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
    PendingOrderFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewOrders = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener drops the button's reference to the listener, which captures target.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;

    this.target = null;
  }
}
