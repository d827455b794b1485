/*
 * Binds the title text, description text and image slider of NotificationDescriptionFragment to
 * its layout. unbind clears those three fields so the fragment no longer references the destroyed
 * view tree.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.barmalt.R;

public class NotificationDescriptionFragment_ViewBinding implements Unbinder {
  private NotificationDescriptionFragment target;

  @UiThread
  public NotificationDescriptionFragment_ViewBinding(NotificationDescriptionFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has another type,
    // so the layout must contain all three.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.sliderNotification = Utils.findRequiredViewAsType(source, R.id.sliderNotification, "field 'sliderNotification'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDescriptionFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.textDesc = null;
    target.sliderNotification = null;

    this.target = null;
  }
}
