/*
 * Loads the signed-in user's quotes through AvailableQuotesPresenterImpl as soon as its view is
 * created and shows them in a RecyclerView. When the device is offline it shows a no-connection
 * layout with a retry button instead. The presenter reports back through setAvailableQuotes or
 * onFailure. The delivered list is kept so that a row tap, reported by position through
 * AvailableQuoteClickListener, can look up the quote code. Retry, row taps and Back all work
 * through fragment transactions on the host's fragmentContainer.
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
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.AvailableQuotesView;
import com.fentalin.model.availablequotes.AvailableQuoteDataItem;
import com.fentalin.presenter.AvailableQuotesPresenterImpl;

import java.util.List;

/**
 * Lists every order the company user can see, whatever its status, from the web service's quote
 * list for this user. A tap opens the quote's details; Back returns to the dashboard.
 */
public class PendingOrderFragment extends BaseFragment implements OnBackPressedListener, AvailableQuotesView, AvailableQuoteClickListener {

    @BindView(R.id.recyclerViewOrders)
    RecyclerView recyclerViewOrders;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    /**
     * Set only by setAvailableQuotes. Row taps index into it, so it must be the same list the
     * adapter shows.
     */
    private List<AvailableQuoteDataItem> availableQuoteDataItems;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pending_order_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbarTitleChangeListener.setToolbarTitle("All Orders");
        recyclerViewOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Connectivity is checked before each request. Offline, no presenter is made and no call
        // goes out.
        if (ConnectivityReceiver.isConnected(getActivity())) {
            // The user id and login token come from the stored session, and a new presenter is
            // made each time the view is created.
            new AvailableQuotesPresenterImpl(getActivity(), this).getMyQuotes(Singleton.getInstance().getValue(getActivity(), "userid"),
                    Singleton.getInstance().getValue(getActivity(), "logintoken"));
        } else {
            // The snackbar is anchored on the activity's content view because this fragment's view
            // is not yet in the window while onCreateView runs.
            Singleton.getInstance().showSnackAlert(getActivity(), getActivity().findViewById(android.R.id.content),
                    getResources().getString(R.string.dialog_message_no_internet));
            recyclerViewOrders.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and reattaching the same fragment destroys and recreates its view.
            // onCreateView therefore runs again and repeats the connectivity check and the
            // request.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    @Override
    public void setAvailableQuotes(List<AvailableQuoteDataItem> availableQuoteDataItems) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        // The list is stored before the adapter is built, so positions reported by row taps refer
        // to the same items.
        this.availableQuoteDataItems = availableQuoteDataItems;
        recyclerViewOrders.setAdapter(new AvailableQuotesAdapter(getActivity(), availableQuoteDataItems, this));
    }

    @Override
    public void onClickAvailableQuote(int position) {
        if (getActivity() != null) {
            Fragment quoteDetailFragment = new QuoteDetailFragment();
            Bundle bundle = new Bundle();
            // Only the tapped item's order code is passed on, under the key "QuoteCode".
            bundle.putString("QuoteCode", availableQuoteDataItems.get(position).getQuoteOrderCode());
            quoteDetailFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, quoteDetailFragment).commit();
        }
    }

    /**
     * Overrides BaseFragment's version so that failures other than a token mismatch show an
     * in-screen empty state instead of a toast.
     */
    @Override
    public void onFailure(String message) {
        if (getView() == null) return;
        if (message.trim().equalsIgnoreCase("Token mismatch")) {
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            // Reuses the offline layout as an empty state. The text reads "No Orders Found!" and
            // the retry button and offline image are hidden, so this state offers no retry.
            recyclerViewOrders.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setText("No Orders Found!");
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Back always opens a fresh dashboard rather than popping a back stack, because no
            // transaction here adds to one.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new DashboardFragment()).commit();
        }
    }
}
