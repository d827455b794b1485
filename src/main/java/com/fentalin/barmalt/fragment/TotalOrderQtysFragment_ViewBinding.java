/*
 * Binds TotalOrderQtysFragment's views to its fields, wires the retry button to the fragment's
 * no-argument onViewClicked, and clears everything again in unbind. Every view is looked up as
 * required, so a layout lacking any of them makes the constructor throw.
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

public class TotalOrderQtysFragment_ViewBinding implements Unbinder {
  private TotalOrderQtysFragment target;

  /**
   * This is the retry button view, held so that unbind can remove its listener.
   */
  private View view2131296571;

  @UiThread
  public TotalOrderQtysFragment_ViewBinding(final TotalOrderQtysFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewTotalOrderQty = Utils.findRequiredViewAsType(source, R.id.recyclerViewTotalOrderQty, "field 'recyclerViewTotalOrderQty'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view is fetched once, cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view2131296571 = view;
    // The click handler takes no argument, so the clicked view p0 is not passed on. The debouncing
    // listener drops repeat clicks that arrive before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.totalQtyTV = Utils.findRequiredViewAsType(source, R.id.totalQtyTV, "field 'totalQtyTV'", TextView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.totalPriceTV, "field 'totalPriceTV'", TextView.class);
    target.totalQtyPriceTV = Utils.findRequiredViewAsType(source, R.id.totalQtyPriceTV, "field 'totalQtyPriceTV'", TextView.class);
    target.totalAvgPriceTV = Utils.findRequiredViewAsType(source, R.id.totalAvgPriceTV, "field 'totalAvgPriceTV'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalOrderQtysFragment target = this.target;
    // The target is set to null first, so a second unbind call throws here rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTotalOrderQty = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.totalQtyTV = null;
    target.totalPriceTV = null;
    target.totalQtyPriceTV = null;
    target.totalAvgPriceTV = null;
    target.topLayout = null;
    target.middleLayout = null;

    // Setting the listener to null detaches the anonymous listener, which holds the fragment, from
    // the retry button.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
