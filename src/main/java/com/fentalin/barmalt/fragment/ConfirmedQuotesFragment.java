/*
 * Shows the user's confirmed quotes in a list, built with the available-quotes layout, presenter
 * and adapter types. onCreateView binds the views, reads the user id and login token through
 * Singleton and builds the presenter. When connected, it asks the presenter for the confirmed
 * quotes; otherwise it shows the offline panel. The presenter answers through setAvailableQuotes
 * or onFailure. Tapping a row opens QuoteDetailFragment with that row's quote order code, and back
 * replaces this screen with DashboardFragment.
 */
package com.fentalin.barmalt.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.adapter.AvailableQuotesAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.AvailableQuoteClickListener;
import com.fentalin.barmalt.interfaces.Constants;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.AvailableQuotesView;
import com.fentalin.model.availablequotes.AvailableQuoteDataItem;
import com.fentalin.presenter.AvailableQuotePresenter;
import com.fentalin.presenter.AvailableQuotesPresenterImpl;

import java.util.List;

public class ConfirmedQuotesFragment extends BaseFragment implements Constants, OnBackPressedListener, AvailableQuotesView, AvailableQuoteClickListener {
    @BindView(R.id.recyclerViewavailableQuotes)
    RecyclerView recyclerViewavailableQuotes;
    Unbinder unbinder;
    View view;
    String userId;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    AvailableQuotePresenter availableQuotePresenter;
    String loginToken;
    ViewGroup viewGroup;
    AvailableQuoteClickListener availableQuoteClickListener;
    /**
     * This holds the list from the latest setAvailableQuotes, so onClickAvailableQuote can look up
     * a row by its adapter position.
     */
    private List<AvailableQuoteDataItem> availableQuoteDataItems;
    private MenuItem menuItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        view = inflater.inflate(R.layout.pending_quotes_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        setHasOptionsMenu(true);
        loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        // The adapter receives this fragment as its click listener, so a tapped row calls back
        // into onClickAvailableQuote.
        availableQuoteClickListener = this;
        // The activity's content root serves as the parent for the no-connection snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        // The presenter must exist before getConfirmedQuotes runs, because the request is sent
        // through it.
        availableQuotePresenter = new AvailableQuotesPresenterImpl(getActivity(), this);
        getConfirmedQuotes();
        return view;
    }

    private void getConfirmedQuotes() {
        // With no connection, no request is sent, and the list gives way to the panel that holds
        // the retry button.
        if (ConnectivityReceiver.isConnected(getActivity())) {
            availableQuotePresenter.getConfirmedQuotes(userId, loginToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerViewavailableQuotes.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewavailableQuotes.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. Presenter callbacks that arrive later therefore
        // check getView first.
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and re-attaching destroys and recreates the view, so onCreateView runs
            // again with a fresh binding and a new connectivity check and request.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            Fragment fragment = new DashboardFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }


    @Override
    public void setAvailableQuotes(List<AvailableQuoteDataItem> availableQuoteDataItems) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        recyclerViewavailableQuotes.setVisibility(View.VISIBLE);
        this.availableQuoteDataItems = availableQuoteDataItems;
        // Each answer gets a new adapter instead of an update to the old one.
        AvailableQuotesAdapter availableQuotesAdapter = new AvailableQuotesAdapter(getActivity(), availableQuoteDataItems, availableQuoteClickListener);
        recyclerViewavailableQuotes.setAdapter(availableQuotesAdapter);
    }

    @Override
    public void onClickAvailableQuote(int position) {
        if (getActivity() != null){
            Fragment fragment = new QuoteDetailFragment();
            Bundle bundle = new Bundle();
            // The position indexes the list most recently stored by setAvailableQuotes.
            bundle.putString("QuoteCode",availableQuoteDataItems.get(position).getQuoteOrderCode());
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This hides the filter action that the shared options menu shows on other screens. The
        // menu must contain action_filter.
        menuItem = menu.findItem(R.id.action_filter);
        menuItem.setVisible(false);
    }

    @Override
    public void onFailure(String message) {
        if (getView() == null) return;
        // A trimmed "Token mismatch", matched in any case, shows the logged-in-elsewhere dialog
        // and leaves the views as they are.
        if (message.trim().equalsIgnoreCase("Token mismatch")){
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        }else {
            // Any other failure message is treated as an empty result: "No Quotes Found!" is
            // shown, and the retry button and image are hidden.
            recyclerViewavailableQuotes.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setText("No Quotes Found!");
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }

}
