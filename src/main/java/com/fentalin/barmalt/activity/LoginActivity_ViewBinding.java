/*
 * Wires LoginActivity's views by id from a root view. It stores the register button, the two text
 * fields and the login button in the activity's fields, and hands each tap on register, login or
 * forgot-password to target.onViewClicked with the tapped view. The views that carry listeners are
 * also kept here so that unbind can detach those listeners. unbind clears the activity's fields
 * and can succeed only once per binding.
 */
package com.fentalin.barmalt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

/**
 * Binds LoginActivity's fields and routes the login, register and forgot-password taps to
 * onViewClicked with the tapped view.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three fields hold the register, login and forgot-password views, in that order. They
   * exist only so unbind can remove their click listeners; forgot-password has no field in the
   * activity.
   */
  private View view7f090101;

  private View view7f090102;

  private View view7f090103;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so
    // setContentView must already have run when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with this description when the id is absent from the layout;
    // the text names both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", TextView.class);
    view7f090101 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usernameET = Utils.findRequiredViewAsType(source, R.id.usernameET, "field 'usernameET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordTV, "method 'onViewClicked'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws here. The target is cleared right after the check, so the check
    // catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.usernameET = null;
    target.passwordET = null;
    target.loginBtn = null;

    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
