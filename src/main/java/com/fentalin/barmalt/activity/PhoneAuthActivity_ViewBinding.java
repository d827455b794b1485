/*
 * Wires PhoneAuthActivity's views and clicks. The constructor looks up each required view under
 * the source view and assigns it to the activity's field. It also gives the three buttons
 * debouncing listeners that forward to onViewClicked. unbind may run only once; it clears those
 * fields and detaches the listeners.
 */
package com.fentalin.barmalt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fentalin.barmalt.R;

public class PhoneAuthActivity_ViewBinding implements Unbinder {
  private PhoneAuthActivity target;

  /**
   * Hold the send, submit and resend buttons in that order, so unbind can remove their listeners.
   */
  private View view2131296603;

  private View view2131296637;

  private View view2131296570;

  @UiThread
  public PhoneAuthActivity_ViewBinding(PhoneAuthActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAuthActivity_ViewBinding(final PhoneAuthActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type; the quoted text names the field in
    // the error message.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn' and method 'onViewClicked'");
    target.sendConfCodeBtn = Utils.castView(view, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn'", Button.class);
    view2131296603 = view;
    // A repeated click arriving before the debounce resets is ignored, so a double tap does not
    // start two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    target.otpET = Utils.findRequiredViewAsType(source, R.id.otpET, "field 'otpET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_button, "field 'resendButton' and method 'onViewClicked'");
    target.resendButton = Utils.castView(view, R.id.resend_button, "field 'resendButton'", Button.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otpLayout, "field 'otpLayout'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAuthActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccp = null;
    target.mobileET = null;
    target.sendConfCodeBtn = null;
    target.phoneLayout = null;
    target.otpET = null;
    target.submitButton = null;
    target.resendButton = null;
    target.otpLayout = null;
    target.textView = null;

    // Removing the listeners drops their references to the activity.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
