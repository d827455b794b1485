/*
 * Shows order-quantity quote figures, either all-time or today's depending on the "TAG" argument,
 * as four headline figures and a list. onCreateView binds the views, reads the user id and login
 * token from Singleton, builds a presenter with this fragment as its view and starts the matching
 * request. Answers are shown through setTotalOrderQuantityQuote and onFailure. With no connection,
 * the request is skipped and a no-internet layout with a retry button is shown. Retry rebuilds the
 * fragment's view, so the whole sequence runs again.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.fentalin.barmalt.adapter.TotalOderQtyQuotesAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.Constants;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.interfaces.TotalOrderQtyQuoteClickListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.TotalOrderQtyQuoteView;
import com.fentalin.model.totalorderqtyquote.TotalQuoteData;
import com.fentalin.presenter.TotalOrderQtyQuotePresenter;
import com.fentalin.presenter.TotalQtyQuotesPresenterImpl;

public class TotalOrderQtysFragment extends BaseFragment implements Constants, OnBackPressedListener,
  TotalOrderQtyQuoteView, TotalOrderQtyQuoteClickListener {
  @BindView(R.id.recyclerViewTotalOrderQty)
  RecyclerView recyclerViewTotalOrderQty;
  @BindView(R.id.noInternetImage)
  ImageView noInternetImage;
  @BindView(R.id.noDataText)
  TextView noDataText;
  @BindView(R.id.retryBtn)
  Button retryBtn;
  @BindView(R.id.noIntenetConnectedLayout)
  LinearLayout noIntenetConnectedLayout;
  @BindView(R.id.totalQtyTV)
  TextView totalQtyTV;
  @BindView(R.id.totalPriceTV)
  TextView totalPriceTV;
  @BindView(R.id.totalQtyPriceTV)
  TextView totalQtyPriceTV;
  @BindView(R.id.totalAvgPriceTV)
  TextView totalAvgPriceTV;
  @BindView(R.id.topLayout)
  LinearLayout topLayout;
  @BindView(R.id.middleLayout)
  LinearLayout middleLayout;


  View view;
  Unbinder unbinder;
  ToolbarTitleChangeListener toolbarTitleChangeListener;

  String loginToken;
  String userId;
  /**
   * This holds the "TAG" argument. "Total" in any letter case selects the all-time request, and
   * any other value selects today's.
   */
  String whichOne;
  TotalOrderQtyQuotePresenter totalOrderQtyQuotePresenter;
  /**
   * This is the activity's content root, used as the host for the no-internet snackbar.
   */
  ViewGroup viewGroup;
  TotalQuoteData totalQuoteData;
  private MenuItem menuItem;
  TotalOrderQtyQuoteClickListener totalOrderQtysClickListener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement ToolbarTitleChangeListener, or this cast throws
    // ClassCastException on attach.
    toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    view = inflater.inflate(R.layout.total_order_qty_layout, container, false);
    // Binding must come before setRecyclerView and every other view-field access, because binding
    // is what fills those fields. The Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    userId = Singleton.getInstance().getValue(getActivity(), "userid");
    // This call is needed for onPrepareOptionsMenu to be called, which is where the filter action
    // is hidden.
    setHasOptionsMenu(true);
    loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
    totalOrderQtysClickListener = this;
    viewGroup = getActivity().findViewById(android.R.id.content);
    setRecyclerView();
    // The presenter is created after the list is set up and before either request, since both
    // requests go through it.
    totalOrderQtyQuotePresenter = new TotalQtyQuotesPresenterImpl(getActivity(), this);

    // Without arguments, no title is set and no request is made, so the screen stays as inflated.
    if (getArguments() != null) {
      whichOne = getArguments().getString("TAG");
      if (whichOne.equalsIgnoreCase("Total")) {
        toolbarTitleChangeListener.setToolbarTitle("Total Order Qty");
        getTotalOrderQtyQuotes();
      } else {
        toolbarTitleChangeListener.setToolbarTitle("Today Order Qty");
        getTodayOrderQtyQuotes();
      }
    }

    return view;
  }

  private void getTotalOrderQtyQuotes() {
    // Connectivity is checked up front, and when offline the presenter is never called.
    if (ConnectivityReceiver.isConnected(getActivity())) {
      totalOrderQtyQuotePresenter.getTotalOrderQuatityQuotes(userId, loginToken, "", "");
    } else {
      Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
        getResources().getString(R.string.dialog_message_no_internet));
      // When offline, the list and both summary sections are hidden, and the no-internet layout
      // with its retry button is shown in their place.
      recyclerViewTotalOrderQty.setVisibility(View.GONE);
      middleLayout.setVisibility(View.GONE);
      topLayout.setVisibility(View.GONE);
      noIntenetConnectedLayout.setVisibility(View.VISIBLE);

    }
  }

  /**
   * This works the same as the all-time request, but calls the presenter's today method.
   */
  private void getTodayOrderQtyQuotes() {
    if (ConnectivityReceiver.isConnected(getActivity())) {
      totalOrderQtyQuotePresenter.getTodayOrderQuatityQuotes(userId, loginToken, "", "");
    } else {
      Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
        getResources().getString(R.string.dialog_message_no_internet));
      recyclerViewTotalOrderQty.setVisibility(View.GONE);
      middleLayout.setVisibility(View.GONE);
      topLayout.setVisibility(View.GONE);
      noIntenetConnectedLayout.setVisibility(View.VISIBLE);
    }
  }


  private void setRecyclerView() {
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
    // A LinearLayoutManager lays rows out as a vertical list. The adapter itself is only set once
    // data arrives.
    recyclerViewTotalOrderQty.setLayoutManager(layoutManager);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind sets every bound field to null and removes the retry listener, so any view access
    // after this point would throw.
    unbinder.unbind();
  }

  @OnClick(R.id.retryBtn)
  public void onViewClicked() {
    // Detaching and reattaching destroys and recreates this fragment's view. onCreateView then
    // runs again: it rebinds, re-reads the arguments, and repeats the connectivity check and
    // request. The null check covers a fragment that is no longer attached.
    if (getActivity() != null) {
      getActivity().getSupportFragmentManager()
        .beginTransaction()
        .detach(this)
        .attach(this)
        .commit();
    }
  }


  @Override
  public void onBackPressed() {
    if (getActivity() != null) {
      // Back always goes to a new DashboardFragment in the fragment container, for both the
      // all-time and today variants.
      DashboardFragment dashboardFragment = new DashboardFragment();
      getActivity().getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragmentContainer, dashboardFragment)
        .commit();
    }
  }

  @Override
  public void setTotalOrderQuantityQuote(TotalQuoteData totalQuoteData) {
    // A late answer, after the user left and the views were unbound, has nothing to show on.
    if (getView() == null) return;
    recyclerViewTotalOrderQty.setVisibility(View.VISIBLE);
    middleLayout.setVisibility(View.VISIBLE);
    this.totalQuoteData = totalQuoteData;
    // Each figure is wrapped in <b> and rendered by Html.fromHtml. For a total quantity of 120,
    // the view reads "TOT Qty" followed by a bold 120.
    String totalQty = "TOT Qty <b>" + totalQuoteData.getTotalQuantity() + "</b> ";
    totalQtyTV.setText(Html.fromHtml(totalQty));
    String totalPrice = "TOT Price <b>" + totalQuoteData.getTotalPrice() + "</b> ";
    totalPriceTV.setText(Html.fromHtml(totalPrice));
    String totalQtyPrice = "TOT Qty Price <b>" + totalQuoteData.getTotalQuantityPrice() + "</b> ";
    totalQtyPriceTV.setText(Html.fromHtml(totalQtyPrice));
    // The average goes through Double.valueOf and is formatted to one decimal place in the default
    // locale, so 12.345 shows as 12.3 and 7 shows as 7.0.
    String totalAvgPrice = "TOT Avg Price <b>" +String.format("%.1f",Double.valueOf(totalQuoteData.getTotalAvgPrice()))+ "</b> ";
    totalAvgPriceTV.setText(Html.fromHtml(totalAvgPrice));
    // A new adapter is built for every response and replaces any earlier one. It receives this
    // fragment as its quote click listener.
    TotalOderQtyQuotesAdapter totalOderQtyQuotesAdapter = new TotalOderQtyQuotesAdapter(getActivity(),
      totalQuoteData.getQuotedetails(), totalOrderQtysClickListener);
    recyclerViewTotalOrderQty.setAdapter(totalOderQtyQuotesAdapter);

  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // The filter item comes from the host's menu, and this screen only hides it.
    menuItem = menu.findItem(R.id.action_filter);
    menuItem.setVisible(false);
  }

  @Override
  public void onFailure(String failureMessage) {
    if (getView() == null) return;
    // The message is trimmed and compared without case, so "token mismatch " also matches and
    // opens the logged-in-on-another-device dialog.
    if (failureMessage.trim().equalsIgnoreCase("Token mismatch")) {
      Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
    } else {
      // Any other failure reuses the no-internet layout as an empty state. The list is hidden and
      // "No Quotes Found!" is shown, while the retry button and image are hidden, so no retry is
      // offered.
      recyclerViewTotalOrderQty.setVisibility(View.GONE);
      noIntenetConnectedLayout.setVisibility(View.VISIBLE);
      noDataText.setText("No Quotes Found!");
      noDataText.setVisibility(View.VISIBLE);
      retryBtn.setVisibility(View.GONE);
      noInternetImage.setVisibility(View.GONE);

    }
  }

  @Override
  public void onClickQuote(int pos) {

  }
}
