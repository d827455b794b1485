/*
 * Binds the nine view fields of an AvailableQuoteViewHolder, eight TextViews and the LinearLayout
 * middleLayout, to views in its row, and clears them on unbind. The constructor fills every field
 * before the holder is used. unbind nulls them and works only once.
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

public class TotalOderQtyQuotesAdapter$AvailableQuoteViewHolder_ViewBinding implements Unbinder {
  private TotalOderQtyQuotesAdapter.AvailableQuoteViewHolder target;

  @UiThread
  public TotalOderQtyQuotesAdapter$AvailableQuoteViewHolder_ViewBinding(
      TotalOderQtyQuotesAdapter.AvailableQuoteViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has the wrong type. The
    // quoted field name appears in that error.
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.quoteNoTV = Utils.findRequiredViewAsType(source, R.id.quoteNoTV, "field 'quoteNoTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    // This is the one lookup cast to LinearLayout, so the row's view with this id has to be a
    // LinearLayout.
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", LinearLayout.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.qtyTV, "field 'qtyTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.orderStatusTV = Utils.findRequiredViewAsType(source, R.id.orderStatusTV, "field 'orderStatusTV'", TextView.class);
    target.orderTypeTV = Utils.findRequiredViewAsType(source, R.id.orderTypeTV, "field 'orderTypeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalOderQtyQuotesAdapter.AvailableQuoteViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws here rather than
    // repeating the clearing.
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
