/*
 * Binds the three views of a price-quote row holder by id and clears them again. The constructor
 * looks up the edit text, its input layout and the range label in the row view, failing if any is
 * missing or of another type. unbind nulls those fields so the holder no longer refers to the
 * views.
 */
package com.fentalin.barmalt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class PriceQuoteAdapter$PriceQuoteViewHolder_ViewBinding implements Unbinder {
  private PriceQuoteAdapter.PriceQuoteViewHolder target;

  @UiThread
  public PriceQuoteAdapter$PriceQuoteViewHolder_ViewBinding(PriceQuoteAdapter.PriceQuoteViewHolder target,
      View source) {
    this.target = target;

    target.editTextItem = Utils.findRequiredViewAsType(source, R.id.editTextItem, "field 'editTextItem'", EditText.class);
    target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.editTextLayout, "field 'editTextLayout'", TextInputLayout.class);
    target.textViewItem = Utils.findRequiredViewAsType(source, R.id.textViewItem, "field 'textViewItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceQuoteAdapter.PriceQuoteViewHolder target = this.target;
    // A second unbind fails instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextItem = null;
    target.editTextLayout = null;
    target.textViewItem = null;
  }
}
