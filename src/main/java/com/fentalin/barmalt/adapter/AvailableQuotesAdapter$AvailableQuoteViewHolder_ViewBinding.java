/*
 * Connects an AvailableQuoteViewHolder to the views of one inflated row. The constructor looks up
 * each bound view by id in the source view and stores it in the matching holder field, and unbind
 * later clears those fields. ButterKnife.bind in the holder's constructor creates this object, so
 * the lookups run once per row view, not on every bind.
 */
package com.fentalin.barmalt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class AvailableQuotesAdapter$AvailableQuoteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AvailableQuotesAdapter.AvailableQuoteViewHolder target;

  @UiThread
  public AvailableQuotesAdapter$AvailableQuoteViewHolder_ViewBinding(
      AvailableQuotesAdapter.AvailableQuoteViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from the row layout, or the view has a
    // different type, it fails with an error naming the quoted field, so the mismatch shows up
    // when the row is created rather than at first use.
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.quoteNoTV = Utils.findRequiredViewAsType(source, R.id.quoteNoTV, "field 'quoteNoTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", LinearLayout.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.qtyTV, "field 'qtyTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.orderStatusTV = Utils.findRequiredViewAsType(source, R.id.orderStatusTV, "field 'orderStatusTV'", TextView.class);
    target.orderTypeTV = Utils.findRequiredViewAsType(source, R.id.orderTypeTV, "field 'orderTypeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field before clearing makes unbind one-shot:
    // a second call sees null and throws.
    AvailableQuotesAdapter.AvailableQuoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTV = null;
    target.quoteNoTV = null;
    target.userNameTV = null;
    target.productTV = null;
    target.middleLayout = null;
    target.qtyTV = null;
    target.priceTV = null;
    target.orderStatusTV = null;
    target.orderTypeTV = null;
  }
}
