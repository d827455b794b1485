/*
 * Assigns PendingUsersFragment's list, image, text, button and layout fields from its inflated
 * view and forwards retry button clicks to onViewClicked. unbind, called from the fragment's
 * onDestroyView, clears all of that again.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class PendingUsersFragment_ViewBinding implements Unbinder {
    private PendingUsersFragment target;

    /**
     * The retry button is kept here as well as in the fragment, because unbind sets the fragment's
     * field to null before removing the listener.
     */
    private View view2131296571;

    @UiThread
    public PendingUsersFragment_ViewBinding(final PendingUsersFragment target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another type, stops binding with an error that quotes the
        // field description given here.
        target.recyclerViewUserList = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserList, "field 'recyclerViewUserList'", RecyclerView.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        view2131296571 = view;
        // Rapid repeat taps are filtered out before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingUsersFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewUserList = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;
        target.noIntenetConnectedLayout = null;

        // Removing the listener stops a later click from calling into a fragment whose fields are
        // already null.
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
    }
}
