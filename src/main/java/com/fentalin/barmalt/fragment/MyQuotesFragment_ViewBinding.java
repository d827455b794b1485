/*
 * Connects a MyQuotesFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields, then routes retry-button clicks to the
 * fragment's onViewClicked. unbind reverses all of it, so it must run once, after the constructor
 * and on the main thread.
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

public class MyQuotesFragment_ViewBinding implements Unbinder {
  private MyQuotesFragment target;

  /**
   * Keeps the retry button so unbind can detach its click listener after the fragment's own field
   * is cleared.
   */
  private View view2131296571;

  @UiThread
  public MyQuotesFragment_ViewBinding(final MyQuotesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has another class, so a layout change fails here at bind time instead of leaving a
    // null.
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.bestBTV = Utils.findRequiredViewAsType(source, R.id.bestBTV, "field 'bestBTV'", TextView.class);
    target.bestSTV = Utils.findRequiredViewAsType(source, R.id.bestSTV, "field 'bestSTV'", TextView.class);
    target.olTV = Utils.findRequiredViewAsType(source, R.id.olTV, "field 'olTV'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.recyclerViewavailableQuotes = Utils.findRequiredViewAsType(source, R.id.recyclerViewavailableQuotes, "field 'recyclerViewavailableQuotes'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view2131296571 = view;
    // The debouncing listener makes a rapid double tap call onViewClicked once.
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
    MyQuotesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productTV = null;
    target.dateTV = null;
    target.bestBTV = null;
    target.bestSTV = null;
    target.olTV = null;
    target.topLayout = null;
    target.recyclerViewavailableQuotes = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // target.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;

    this.target = null;
  }
}
