/*
 * Binds the views of RegistrationApprovalFragment's layout to its fields and wires its reject,
 * on-hold and confirm buttons to the fragment's click handler. unbind undoes all of this. The
 * constructor looks up every view in the given root and assigns it to the fragment. It also keeps
 * each button view so that unbind can later detach that button's listener. unbind may be called
 * only once, and a second call throws.
 */
package com.fentalin.barmalt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.barmalt.R;

public class RegistrationApprovalFragment_ViewBinding implements Unbinder {
    private RegistrationApprovalFragment target;

    /**
     * These are the reject, on-hold and confirm button views, held only so that unbind can remove
     * the click listeners attached to them.
     */
    private View view2131296567;
    private View view2131296529;
    private View view2131296391;

    @UiThread
    public RegistrationApprovalFragment_ViewBinding(final RegistrationApprovalFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the root has no view with that id or if the
        // view is not of the given type, so the layout must contain every one of these views.
        target.userTypeET = Utils.findRequiredViewAsType(source, R.id.userTypeET, "field 'userTypeET'", EditText.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
        target.mobileET = Utils.findRequiredViewAsType(source, R.id.mobileET, "field 'mobileET'", EditText.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
        target.addressET = Utils.findRequiredViewAsType(source, R.id.addressET, "field 'addressET'", EditText.class);
        target.cityET = Utils.findRequiredViewAsType(source, R.id.cityET, "field 'cityET'", EditText.class);
        // For a button, the view is fetched once, cast for the field and kept for the listener.
        // All three buttons call the same onViewClicked, which receives the clicked view p0 and
        // must tell the buttons apart by it.
        view = Utils.findRequiredView(source, R.id.rejectBtn, "field 'rejectBtn' and method 'onViewClicked'");
        target.rejectBtn = Utils.castView(view, R.id.rejectBtn, "field 'rejectBtn'", Button.class);
        view2131296567 = view;
        // The debouncing listener drops further clicks on any debouncing listener until the main
        // thread has re-enabled clicks, so a fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.onHoldBtn, "field 'onHoldBtn' and method 'onViewClicked'");
        target.onHoldBtn = Utils.castView(view, R.id.onHoldBtn, "field 'onHoldBtn'", Button.class);
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditText.class);
        target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarksLayout, "field 'remarksLayout'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationApprovalFragment target = this.target;
        // The target field is cleared before the view fields, so this check makes a second unbind
        // fail instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTypeET = null;
        target.nameET = null;
        target.mobileET = null;
        target.emailET = null;
        target.addressET = null;
        target.cityET = null;
        target.rejectBtn = null;
        target.onHoldBtn = null;
        target.confirmBtn = null;
        target.btnLayout = null;
        target.remarksET = null;
        target.remarksLayout = null;

        // Setting the listeners to null detaches the anonymous listeners, which hold the fragment,
        // from the button views.
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
