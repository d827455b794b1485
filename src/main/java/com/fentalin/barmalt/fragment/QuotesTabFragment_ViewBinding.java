/*
 * Binds QuotesTabFragment's twelve view fields to views in its inflated layout and sets them back
 * to null on unbind. It attaches no click listeners, so unbind only clears fields. The constructor
 * and unbind pair up once per view lifecycle: bind in onCreateView, unbind in onDestroyView.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class QuotesTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings were already cleared.
   */
  private QuotesTabFragment target;

  @UiThread
  public QuotesTabFragment_ViewBinding(QuotesTabFragment target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if the id is missing from the inflated layout or
    // has the wrong type. A layout change that drops one of these ids therefore fails immediately,
    // not later on use.
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.bestBTV = Utils.findRequiredViewAsType(source, R.id.bestBTV, "field 'bestBTV'", TextView.class);
    target.bestSTV = Utils.findRequiredViewAsType(source, R.id.bestSTV, "field 'bestSTV'", TextView.class);
    target.olTV = Utils.findRequiredViewAsType(source, R.id.olTV, "field 'olTV'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.tabLayoutOrders = Utils.findRequiredViewAsType(source, R.id.tabLayoutOrders, "field 'tabLayoutOrders'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'retryBtn'", Button.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesTabFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // have a new view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the check above.
    this.target = null;

    // Nulling the fields lets the destroyed view tree be collected while the fragment object
    // itself lives on.
    target.productTV = null;
    target.dateTV = null;
    target.bestBTV = null;
    target.bestSTV = null;
    target.olTV = null;
    target.topLayout = null;
    target.tabLayoutOrders = null;
    target.viewpager = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
  }
}
