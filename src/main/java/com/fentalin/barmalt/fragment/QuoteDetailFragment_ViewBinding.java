/*
 * Connects QuoteDetailFragment's view fields to views in an inflated layout through ButterKnife,
 * and wires the reject, hold and accept buttons to the fragment's onViewClicked. The constructor
 * does every lookup and listener setup at once. unbind reverses it by nulling each field and
 * detaching the three click listeners. Each binding supports exactly one unbind, normally from the
 * fragment's onDestroyView, because a second call throws.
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

public class QuoteDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private QuoteDetailFragment target;

  /**
   * Kept so unbind can still reach the reject button and remove its listener after the fragment's
   * own field has been nulled.
   */
  private View view2131296567;

  /**
   * Same role as the field above, for the hold button.
   */
  private View view2131296456;

  /**
   * Same role as the field above, for the accept button.
   */
  private View view2131296332;

  @UiThread
  public QuoteDetailFragment_ViewBinding(QuoteDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view has another type,
    // so the layout must contain every id listed here. The quoted string names the field in that
    // error.
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.bestBTV = Utils.findRequiredViewAsType(source, R.id.bestBTV, "field 'bestBTV'", TextView.class);
    target.bestSTV = Utils.findRequiredViewAsType(source, R.id.bestSTV, "field 'bestSTV'", TextView.class);
    target.olTV = Utils.findRequiredViewAsType(source, R.id.olTV, "field 'olTV'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.productTypeET = Utils.findRequiredViewAsType(source, R.id.productTypeET, "field 'productTypeET'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.qtyET = Utils.findRequiredViewAsType(source, R.id.qtyET, "field 'qtyET'", EditText.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.qtyTV, "field 'qtyTV'", TextView.class);
    target.priceET = Utils.findRequiredViewAsType(source, R.id.priceET, "field 'priceET'", EditText.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.plantSiteET = Utils.findRequiredViewAsType(source, R.id.plantSiteET, "field 'plantSiteET'", EditText.class);
    target.mandiLocationET = Utils.findRequiredViewAsType(source, R.id.mandiLocationET, "field 'mandiLocationET'", EditText.class);
    // Buttons are found untyped first, then cast, so the same view both fills the field and
    // receives the listener. The error text names the field and the method, because either one
    // needs the view.
    view = Utils.findRequiredView(source, R.id.rejectBtn, "field 'rejectBtn' and method 'onViewClicked'");
    target.rejectBtn = Utils.castView(view, R.id.rejectBtn, "field 'rejectBtn'", Button.class);
    view2131296567 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not send two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the three buttons apart by id. The
        // listener holds the constructor's target, not the field, so it keeps the fragment
        // reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holdBtn, "field 'holdBtn' and method 'onViewClicked'");
    target.holdBtn = Utils.castView(view, R.id.holdBtn, "field 'holdBtn'", Button.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptBtn, "field 'acceptBtn' and method 'onViewClicked'");
    target.acceptBtn = Utils.castView(view, R.id.acceptBtn, "field 'acceptBtn'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    target.gstNoET = Utils.findRequiredViewAsType(source, R.id.gstNoET, "field 'gstNoET'", EditText.class);
    target.bookingForLayout = Utils.findRequiredViewAsType(source, R.id.bookingForLayout, "field 'bookingForLayout'", LinearLayout.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
    target.orderTypeET = Utils.findRequiredViewAsType(source, R.id.orderTypeET, "field 'orderTypeET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteDetailFragment target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught by the check above.
    this.target = null;

    target.productTV = null;
    target.dateTV = null;
    target.bestBTV = null;
    target.bestSTV = null;
    target.olTV = null;
    target.topLayout = null;
    target.productTypeET = null;
    target.recyclerView = null;
    target.qtyET = null;
    target.qtyTV = null;
    target.priceET = null;
    target.priceTV = null;
    target.plantSiteET = null;
    target.mandiLocationET = null;
    target.rejectBtn = null;
    target.holdBtn = null;
    target.acceptBtn = null;
    target.btnLayout = null;
    target.mainLayout = null;
    target.nameET = null;
    target.addressET = null;
    target.gstNoET = null;
    target.bookingForLayout = null;
    target.remarksET = null;
    target.orderTypeET = null;

    // The listeners are removed last, through the saved views, because the target's button fields
    // are already null at this point.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
