/*
 * Connects DashboardFragment's five text fields and five buttons to views found by id in its
 * layout. Every button sends its clicks to the same onViewClicked(View), which receives the
 * clicked view so it can tell the buttons apart. unbind nulls each field and detaches each of the
 * five listeners.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * One field per button, kept only so that unbind can remove that button's click listener.
   */
  private View view2131296695;

  private View view2131296556;

  private View view2131296677;

  private View view2131296670;

  private View view2131296362;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.bestBTV = Utils.findRequiredViewAsType(source, R.id.bestBTV, "field 'bestBTV'", TextView.class);
    target.bestSTV = Utils.findRequiredViewAsType(source, R.id.bestSTV, "field 'bestSTV'", TextView.class);
    target.olTV = Utils.findRequiredViewAsType(source, R.id.olTV, "field 'olTV'", TextView.class);
    // Looked up as a plain View first, because the same view is both stored in the cast field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.userRegistrationConfirmationBTn, "field 'userRegistrationConfirmationBTn' and method 'onViewClicked'");
    target.userRegistrationConfirmationBTn = Utils.castView(view, R.id.userRegistrationConfirmationBTn, "field 'userRegistrationConfirmationBTn'", Button.class);
    view2131296695 = view;
    // A debouncing listener filters rapid repeat taps, and p0 is the tapped button, passed through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quoteConfirmationBtn, "field 'quoteConfirmationBtn' and method 'onViewClicked'");
    target.quoteConfirmationBtn = Utils.castView(view, R.id.quoteConfirmationBtn, "field 'quoteConfirmationBtn'", Button.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalOrderQtyBtn, "field 'totalOrderQtyBtn' and method 'onViewClicked'");
    target.totalOrderQtyBtn = Utils.castView(view, R.id.totalOrderQtyBtn, "field 'totalOrderQtyBtn'", Button.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.todaysOrderQtyBtn, "field 'todaysOrderQtyBtn' and method 'onViewClicked'");
    target.todaysOrderQtyBtn = Utils.castView(view, R.id.todaysOrderQtyBtn, "field 'todaysOrderQtyBtn'", Button.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOrdersBtn, "field 'allOrdersBtn' and method 'onViewClicked'");
    target.allOrdersBtn = Utils.castView(view, R.id.allOrdersBtn, "field 'allOrdersBtn'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. After this call the fragment's view fields are
   * all null, so code that runs later must check getView() before touching them.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTV = null;
    target.dateTV = null;
    target.bestBTV = null;
    target.bestSTV = null;
    target.olTV = null;
    target.userRegistrationConfirmationBTn = null;
    target.quoteConfirmationBtn = null;
    target.totalOrderQtyBtn = null;
    target.todaysOrderQtyBtn = null;
    target.allOrdersBtn = null;

    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
