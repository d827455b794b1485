/*
 * Connects RegistrationActivity's fields to the views with matching ids and routes clicks on the
 * state field, the city field and the save button to its onViewClicked. A missing view, or one of
 * the wrong type, makes the lookup throw during construction. Each clickable view is also kept
 * here so unbind can detach its listener. unbind nulls every bound field and can succeed only
 * once.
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

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private RegistrationActivity target;

  /**
   * Kept only so unbind can remove the state field's click listener.
   */
  private View view7f090173;

  /**
   * Kept only so unbind can remove the city field's click listener.
   */
  private View view7f090082;

  /**
   * Kept only so unbind can remove the save button's click listener.
   */
  private View view7f090144;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view as the root to search, so the activity must set its content
    // view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stateET, "field 'stateET' and method 'onViewClicked'");
    target.stateET = Utils.castView(view, R.id.stateET, "field 'stateET'", EditText.class);
    view7f090173 = view;
    // The debouncing listener ignores further clicks until a re-enable step it posts has run,
    // which throttles rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityET, "field 'cityET' and method 'onViewClicked'");
    target.cityET = Utils.castView(view, R.id.cityET, "field 'cityET'", EditText.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.innerLayout = Utils.findRequiredView(source, R.id.innerLayout, "field 'innerLayout'");
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.mobileET = null;
    target.emailET = null;
    target.addressET = null;
    target.stateET = null;
    target.cityET = null;
    target.saveBtn = null;
    target.innerLayout = null;
    target.passwordET = null;
    target.confirmPasswordET = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
