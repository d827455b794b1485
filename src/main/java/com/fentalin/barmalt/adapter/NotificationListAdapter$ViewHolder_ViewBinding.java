/*
 * Fills the view fields of a NotificationListAdapter.ViewHolder from one inflated row_list_noti
 * view, and clears them again on unbind. The constructor resolves each id against the source view
 * and casts it to the field's declared class. That includes the SwipeRevealLayout holding both the
 * front layout and the delete layout. ButterKnife.bind in the holder's constructor creates this
 * object once per row view.
 */
package com.fentalin.barmalt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.fentalin.barmalt.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null state is what marks the bindings as cleared.
   */
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, fails with an error
    // naming the quoted field. This happens at row creation, before onBindViewHolder touches any
    // field.
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'textCountDown'", TextView.class);
    target.linearCount = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", LinearLayout.class);
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'notificationTime'", TextView.class);
    target.RelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout1, "field 'RelativeLayout1'", RelativeLayout.class);
    // cardView and frontLayout are the views the adapter later colors by status and listens on for
    // taps, so their ids must stay in the row layout.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.frontLayout = Utils.findRequiredViewAsType(source, R.id.front_layout, "field 'frontLayout'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRevealLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works only once: the target is read and detached before the fields are cleared, so a
    // repeat call throws.
    NotificationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.deleteLayout = null;
    target.image = null;
    target.textCountDown = null;
    target.linearCount = null;
    target.textTitle = null;
    target.textDesc = null;
    target.mainLinear = null;
    target.notificationTime = null;
    target.RelativeLayout1 = null;
    target.cardView = null;
    target.frontLayout = null;
    target.swipeLayout = null;
  }
}
