/*
 * Shows the company user's dashboard and turns each button tap into a fragment replacement in the
 * host activity's fragmentContainer. The host must implement ToolbarTitleChangeListener: onAttach
 * casts to it and onCreateView uses it to set the title. Views are bound with ButterKnife in
 * onCreateView and released in onDestroyView. The two order quantity buttons open the same
 * fragment and differ only in the "TAG" argument.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;

/**
 * The company user's home screen: each button opens one of the approval, order quantity or order
 * screens.
 */
public class DashboardFragment extends BaseFragment {

    @BindView(R.id.productTV)
    TextView productTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.bestBTV)
    TextView bestBTV;
    @BindView(R.id.bestSTV)
    TextView bestSTV;
    @BindView(R.id.olTV)
    TextView olTV;
    @BindView(R.id.userRegistrationConfirmationBTn)
    Button userRegistrationConfirmationBTn;
    @BindView(R.id.quoteConfirmationBtn)
    Button quoteConfirmationBtn;
    @BindView(R.id.totalOrderQtyBtn)
    Button totalOrderQtyBtn;
    @BindView(R.id.todaysOrderQtyBtn)
    Button todaysOrderQtyBtn;
    @BindView(R.id.allOrdersBtn)
    Button allOrdersBtn;
    Unbinder unbinder;

    ToolbarTitleChangeListener toolbarTitleChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here with ClassCastException when the
        // fragment attaches.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbarTitleChangeListener.setToolbarTitle("Dashboard");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so the fragment no longer holds the destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    @OnClick({R.id.userRegistrationConfirmationBTn, R.id.quoteConfirmationBtn, R.id.totalOrderQtyBtn, R.id.todaysOrderQtyBtn, R.id.allOrdersBtn})
    public void onViewClicked(View view) {
        Fragment fragment;
        // Every choice gets an argument bundle, which stays empty except in the two quantity
        // cases.
        Bundle args = new Bundle();
        switch (view.getId()) {
            case R.id.userRegistrationConfirmationBTn:
                fragment = new UsersTabFragment();
                break;
            case R.id.quoteConfirmationBtn:
                fragment = new QuotesTabFragment();
                break;
            case R.id.totalOrderQtyBtn:
                fragment = new TotalOrderQtysFragment();
                // The total button gives TAG "Total" and the today button gives TAG "Today"; both
                // go to the same fragment class.
                args.putString("TAG", "Total");
                break;
            case R.id.todaysOrderQtyBtn:
                fragment = new TotalOrderQtysFragment();
                args.putString("TAG", "Today");
                break;
            // Among the ids listed in @OnClick, only allOrdersBtn reaches default, so it opens the
            // full order list.
            default:
                fragment = new PendingOrderFragment();
                break;
        }
        fragment.setArguments(args);
        // getActivity returns null once the fragment is detached, and a tap then does nothing.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
