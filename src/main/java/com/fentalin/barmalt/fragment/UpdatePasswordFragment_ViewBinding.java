/*
 * Binds UpdatePasswordFragment's submit button and three password fields to its fields, and routes
 * submit clicks through a debouncing listener to onViewClicked. unbind undoes both and may be
 * called only once.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  /**
   * This is the submit button view, held so that unbind can remove its listener.
   */
  private View view2131296632;

  @UiThread
  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each field is required, so a layout without one of these views, or with one that is not an
    // EditText, makes the constructor throw.
    target.currentPasswordET = Utils.findRequiredViewAsType(source, R.id.currentPasswordET, "field 'currentPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.currentPasswordET = null;
    target.newPasswordET = null;
    target.confirmPasswordET = null;

    // Setting the listener to null detaches the anonymous listener, which holds the fragment, from
    // the submit button.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
