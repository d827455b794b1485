/*
 * Shows a list of quote items for the stored user, fetched through a presenter, and opens a detail
 * screen for a tapped item. onCreateView binds the views, reads the user id and login token from
 * Singleton storage and asks the presenter for data; the presenter answers through
 * setAvailableQuotes or onFailure. Without a connection nothing is requested, and a no-connection
 * layout with a retry button is shown instead. Back and item taps replace the fragmentContainer
 * content with another fragment.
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

public class PendingQuotesFragment extends BaseFragment implements Constants, OnBackPressedListener, AvailableQuotesView, AvailableQuoteClickListener {
    Unbinder unbinder;
    String userId;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.recyclerViewavailableQuotes)
    RecyclerView recyclerViewavailableQuotes;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Built with this fragment as its view, so results come back through setAvailableQuotes and
     * onFailure.
     */
    AvailableQuotePresenter availableQuotePresenter;
    String loginToken;
    View view;
    /**
     * The list last handed to the adapter; onClickAvailableQuote indexes it by the tapped
     * position, so it must match what the list shows.
     */
    private List<AvailableQuoteDataItem> availableQuoteDataItems;
    private MenuItem menuItem;
    ViewGroup viewGroup;
    AvailableQuoteClickListener availableQuoteClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pending_quotes_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        setHasOptionsMenu(true);
        loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        // Passed to each adapter built in setAvailableQuotes so item taps reach
        // onClickAvailableQuote.
        availableQuoteClickListener = this;
        viewGroup = getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        // The presenter must exist, and userId and loginToken must be read, before the fetch below
        // uses all three.
        availableQuotePresenter = new AvailableQuotesPresenterImpl(getActivity(), this);
        getAvailableQuotes();
        return view;
    }

    private void getAvailableQuotes() {
        // Offline, no request is made; the list is hidden and the no-connection layout with its
        // retry button takes its place.
        if (ConnectivityReceiver.isConnected(getActivity())) {
            availableQuotePresenter.getAvailableQuotes(userId, loginToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerViewavailableQuotes.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewavailableQuotes.setLayoutManager(layoutManager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and reattaching the same fragment destroys and recreates its view, so
            // onCreateView runs again and repeats the connection check and the fetch.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            DashboardFragment dashboardFragment = new DashboardFragment();
            // A fresh DashboardFragment replaces this screen, and the transaction is not added to
            // the back stack.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, dashboardFragment).commit();
        }
    }

    @Override
    public void setAvailableQuotes(List<AvailableQuoteDataItem> availableQuoteDataItems) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        recyclerViewavailableQuotes.setVisibility(View.VISIBLE);
        this.availableQuoteDataItems = availableQuoteDataItems;
        // A new adapter is built for every result, so each answer replaces the whole list.
        AvailableQuotesAdapter adapter = new AvailableQuotesAdapter(getActivity(), availableQuoteDataItems, availableQuoteClickListener);
        recyclerViewavailableQuotes.setAdapter(adapter);

    }

    @Override
    public void onClickAvailableQuote(int position) {
        if (getActivity() != null) {
            Fragment quoteDetailFragment = new QuoteDetailFragment();
            Bundle bundle = new Bundle();
            // Only the tapped item's order code goes to the detail screen, under the key
            // QuoteCode.
            bundle.putString("QuoteCode", availableQuoteDataItems.get(position).getQuoteOrderCode());
            quoteDetailFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, quoteDetailFragment).commit();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_filter);
        // Hides the filter action on this screen; setHasOptionsMenu(true) in onCreateView is what
        // makes this callback run.
        menuItem.setVisible(false);
    }

    @Override
    public void onFailure(String errorMessage) {
        // Same guard as in setAvailableQuotes: the fields below are null once onDestroyView has
        // unbound them.
        if (getView() == null) return;
        // The message is trimmed and compared ignoring case, so " token MISMATCH " also leads to
        // showLogedInAnotherDeviceDialog.
        if (errorMessage.trim().equalsIgnoreCase("Token mismatch")) {
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            // Any other failure turns the no-connection layout into an empty state: the text reads
            // No Quotes Found!, and the image and retry button are hidden.
            recyclerViewavailableQuotes.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setText("No Quotes Found!");
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }

    }
}
