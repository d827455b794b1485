/*
 * Connects ConfirmedQuotesFragment's annotated view fields to the views in its inflated layout and
 * wires the retry button to onViewClicked. The fragment keeps this object as the Unbinder returned
 * by ButterKnife.bind, and unbind reverses every assignment.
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

public class ConfirmedQuotesFragment_ViewBinding implements Unbinder {
    private ConfirmedQuotesFragment target;

    /**
     * The retry view is kept here so that unbind can remove its click listener.
     */
    private View view7f09013b;

    @UiThread
    public ConfirmedQuotesFragment_ViewBinding(final ConfirmedQuotesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks this id or the view is not of the
        // requested type.
        target.recyclerViewavailableQuotes = Utils.findRequiredViewAsType(source, R.id.recyclerViewavailableQuotes, "field 'recyclerViewavailableQuotes'", RecyclerView.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        view7f09013b = view;
        // The debouncing listener ignores a burst of rapid repeat taps, so one retry starts one
        // detach and attach.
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
        ConfirmedQuotesFragment target = this.target;
        // A second unbind on the same binding throws. Each retry's onCreateView creates a new
        // binding, so the fragment's single call in onDestroyView matches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewavailableQuotes = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;
        target.noIntenetConnectedLayout = null;

        // Removing the listener stops a later tap from calling onViewClicked on the fragment after
        // its views were released.
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
    }
}
