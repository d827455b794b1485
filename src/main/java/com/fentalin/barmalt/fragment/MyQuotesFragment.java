/*
 * Lists the signed-in user's quotes from AvailableQuotePresenter.getMyQuotes under a header
 * layout, and opens QuoteDetailFragment with the tapped quote's code. onCreateView sets the
 * toolbar title, binds the views, and reads the stored id and token. It then either fetches or,
 * when offline, hides the list and header and shows the retry layout. Results come back through
 * setAvailableQuotes or onFailure. Back press replaces the screen with PriceQuoteAgentFragment,
 * and the shared filter menu item is hidden here.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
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
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.AvailableQuotesView;
import com.fentalin.model.availablequotes.AvailableQuoteDataItem;
import com.fentalin.presenter.AvailableQuotePresenter;
import com.fentalin.presenter.AvailableQuotesPresenterImpl;

import java.util.List;

public class MyQuotesFragment extends BaseFragment implements Constants, OnBackPressedListener, AvailableQuotesView, AvailableQuoteClickListener {
    @BindView(R.id.recyclerViewavailableQuotes)
    RecyclerView recyclerViewavailableQuotes;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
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
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    View view;
    Unbinder unbinder;
    String userId, loginToken;
    AvailableQuotePresenter availableQuotePresenter;
    ViewGroup viewGroup;
    AvailableQuoteClickListener availableQuoteClickListener;
    /**
     * Stays null until setAvailableQuotes runs; onClickAvailableQuote reads rows from it by
     * position.
     */
    private List<AvailableQuoteDataItem> availableQuoteDataItems;
    private MenuItem menuItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.available_quotes_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        setHasOptionsMenu(true);
        loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        toolbarTitleChangeListener.setToolbarTitle("My Quotes");
        availableQuoteClickListener = this;
        viewGroup = getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        // The presenter must exist before getMyQuotes, which calls it whenever a connection is
        // reported.
        availableQuotePresenter = new AvailableQuotesPresenterImpl(getActivity(), this);
        getMyQuotes();
        return view;
    }

    /**
     * Offline, the header is hidden along with the list, so only the retry layout remains.
     */
    private void getMyQuotes() {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            availableQuotePresenter.getMyQuotes(userId, loginToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerViewavailableQuotes.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        }
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewavailableQuotes.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Detaching and reattaching rebuilds the view, so onCreateView runs again and refetches.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {

            getActivity().getSupportFragmentManager().beginTransaction()
                    .detach(MyQuotesFragment.this)
                    .attach(MyQuotesFragment.this)
                    .commit();

        }
    }

    /**
     * Whatever the stored user type code, the container gets a new PriceQuoteAgentFragment.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            if (Singleton.getInstance().getValue(getActivity(), "usertypecode").equalsIgnoreCase("2")) {
                Fragment fragment = new PriceQuoteAgentFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, fragment)
                        .commit();
            } else {
                Fragment fragment = new PriceQuoteAgentFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, fragment)
                        .commit();
            }
        }
    }

    /**
     * Shows the list and the header, and keeps the same list object given to the adapter, so
     * adapter positions index it directly.
     */
    @Override
    public void setAvailableQuotes(List<AvailableQuoteDataItem> availableQuoteDataItems) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        recyclerViewavailableQuotes.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        this.availableQuoteDataItems = availableQuoteDataItems;
        AvailableQuotesAdapter availableQuotesAdapter = new AvailableQuotesAdapter(getActivity(), availableQuoteDataItems, availableQuoteClickListener);
        recyclerViewavailableQuotes.setAdapter(availableQuotesAdapter);
    }

    /**
     * The position is an index into the list stored by setAvailableQuotes; for example, tapping
     * the third row sends that list's item 2 quote order code as "QuoteCode". The replace
     * transaction is not added to the back stack.
     */
    @Override
    public void onClickAvailableQuote(int position) {
        if (getActivity() != null) {
            Fragment fragment = new QuoteDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("QuoteCode", availableQuoteDataItems.get(position).getQuoteOrderCode());
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit();
        }
    }

    /**
     * Hides the filter item that ConfirmedUsersFragment shows, since this screen has no filter.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_filter);

        menuItem.setVisible(false);

    }

    /**
     * A late answer with no view is dropped. On a token mismatch only the dialog is shown. Any
     * other message hides the list and header and shows "No Quotes Found!", with retry and the
     * image hidden.
     */
    @Override
    public void onFailure(String msg) {
        if (getView() == null) return;
        if (msg.trim().equalsIgnoreCase("Token mismatch")) {
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            recyclerViewavailableQuotes.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setText("No Quotes Found!");
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }

    }
}
