/*
 * Wires the quote-details row holder to its views. The constructor fetches the edit text, its
 * input layout and the range label by id from the row view, failing on a missing or wrongly typed
 * view. unbind drops all three references so the holder no longer holds the row's views.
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

public class QuoteDetailsAdapter$QuoteDetailsViewHolder_ViewBinding implements Unbinder {
  private QuoteDetailsAdapter.QuoteDetailsViewHolder target;

  @UiThread
  public QuoteDetailsAdapter$QuoteDetailsViewHolder_ViewBinding(
      QuoteDetailsAdapter.QuoteDetailsViewHolder target, View source) {
    this.target = target;

    target.editTextItem = Utils.findRequiredViewAsType(source, R.id.editTextItem, "field 'editTextItem'", EditText.class);
    target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.editTextLayout, "field 'editTextLayout'", TextInputLayout.class);
    target.textViewItem = Utils.findRequiredViewAsType(source, R.id.textViewItem, "field 'textViewItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteDetailsAdapter.QuoteDetailsViewHolder target = this.target;
    // Unbinding twice is an error, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextItem = null;
    target.editTextLayout = null;
    target.textViewItem = null;
  }
}
