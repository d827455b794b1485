/*
 * Connects a PriceQuoteAgentFragment to the views of an inflated layout. The constructor looks up
 * each required view by id and stores it in the fragment's field. For six of those views it also
 * installs a click listener that forwards to the fragment's single onViewClicked method.
 * References to those six clickable views are kept here so that unbind can later remove their
 * listeners. unbind clears both the fragment's fields and the listeners, and it may run only once
 * per binding.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class PriceQuoteAgentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. Once unbind sets it to null, the binding counts as
   * cleared, and any later unbind call throws.
   */
  private PriceQuoteAgentFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment's field. unbind nulls the
   * fragment's fields first, so it needs these separate references to detach the listeners
   * afterwards.
   */
  private View productTypeView;
  private View clearBtnView;
  private View sendQuoteBtnView;
  private View plantSiteView;
  private View mandiLocationView;
  private View orderTypeView;

  /**
   * Must run on the UI thread, and source must contain every id looked up below.
   * Utils.findRequiredView throws when an id is missing and names the field in its message. A
   * layout that lacks one of these views therefore fails here, at bind time, and not at a later
   * access.
   */
  @UiThread
  public PriceQuoteAgentFragment_ViewBinding(final PriceQuoteAgentFragment target, View source) {
    this.target = target;

    View view;
    target.innerLayout = Utils.findRequiredView(source, R.id.innerLayout, "field 'innerLayout'");
    // This view is both a field and a click source, so it is first found untyped and then cast.
    // castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.productTypeET, "field 'productTypeET' and method 'onViewClicked'");
    target.productTypeET = Utils.castView(view, R.id.productTypeET, "field 'productTypeET'", EditText.class);
    productTypeView = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not reach the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method, so onViewClicked has to tell the sources apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.qtyET = Utils.findRequiredViewAsType(source, R.id.qtyET, "field 'qtyET'", EditText.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.qtyTV, "field 'qtyTV'", TextView.class);
    target.priceET = Utils.findRequiredViewAsType(source, R.id.priceET, "field 'priceET'", EditText.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    target.gstNoET = Utils.findRequiredViewAsType(source, R.id.gstNoET, "field 'gstNoET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearBtn, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.clearBtn, "field 'clearBtn'", Button.class);
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendQuoteBtn, "field 'sendQuoteBtn' and method 'onViewClicked'");
    target.sendQuoteBtn = Utils.castView(view, R.id.sendQuoteBtn, "field 'sendQuoteBtn'", Button.class);
    sendQuoteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plantSiteET, "field 'plantSiteET' and method 'onViewClicked'");
    target.plantSiteET = Utils.castView(view, R.id.plantSiteET, "field 'plantSiteET'", EditText.class);
    plantSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mandiLocationET, "field 'mandiLocationET' and method 'onViewClicked'");
    target.mandiLocationET = Utils.castView(view, R.id.mandiLocationET, "field 'mandiLocationET'", EditText.class);
    mandiLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bookingForLayout is typed as LinearLayout, while innerLayout above is kept as a plain View.
    target.bookingForLayout = Utils.findRequiredViewAsType(source, R.id.bookingForLayout, "field 'bookingForLayout'", LinearLayout.class);
    target.quoteNoTV = Utils.findRequiredViewAsType(source, R.id.quoteNoTV, "field 'quoteNoTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderTypeET, "field 'orderTypeET' and method 'onViewClicked'");
    target.orderTypeET = Utils.castView(view, R.id.orderTypeET, "field 'orderTypeET'", EditText.class);
    orderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, or the fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable before this.target is nulled. The fields are then
    // cleared through that local, and a second call finds null and throws.
    PriceQuoteAgentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerLayout = null;
    target.productTypeET = null;
    target.recyclerView = null;
    target.qtyET = null;
    target.qtyTV = null;
    target.priceET = null;
    target.priceTV = null;
    target.nameET = null;
    target.addressET = null;
    target.gstNoET = null;
    target.clearBtn = null;
    target.sendQuoteBtn = null;
    target.plantSiteET = null;
    target.mandiLocationET = null;
    target.bookingForLayout = null;
    target.quoteNoTV = null;
    target.dateTV = null;
    target.orderTypeET = null;

    // Each anonymous listener captures the fragment. Removing the listeners stops the views from
    // holding the fragment after unbind.
    productTypeView.setOnClickListener(null);
    productTypeView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    sendQuoteBtnView.setOnClickListener(null);
    sendQuoteBtnView = null;
    plantSiteView.setOnClickListener(null);
    plantSiteView = null;
    mandiLocationView.setOnClickListener(null);
    mandiLocationView = null;
    orderTypeView.setOnClickListener(null);
    orderTypeView = null;
  }
}
