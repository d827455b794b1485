/*
 * Binds ResetPasswordActivty's two password fields and submit button by id, and sends submit
 * clicks to the no-argument onViewClicked without passing the clicked view. unbind clears the
 * fields, detaches the listener and throws if called a second time.
 */
package com.fentalin.barmalt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class ResetPasswordActivty_ViewBinding implements Unbinder {
  private ResetPasswordActivty target;

  /**
   * Held so unbind can remove the submit button's listener.
   */
  private View view7f090178;

  @UiThread
  public ResetPasswordActivty_ViewBinding(ResetPasswordActivty target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivty_ViewBinding(final ResetPasswordActivty target, View source) {
    this.target = target;

    View view;
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view7f090178 = view;
    // The debouncing listener throttles rapid repeat taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivty target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPasswordET = null;
    target.confirmPasswordET = null;
    target.submitBtn = null;

    view7f090178.setOnClickListener(null);
    view7f090178 = null;
  }
}
