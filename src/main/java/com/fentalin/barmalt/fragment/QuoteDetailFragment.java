/*
 * Shows the details of one quote and lets the user accept it, hold it or reject it. onCreateView
 * binds the views and reads the user type, id and token from Singleton. If the arguments carry
 * "QuoteCode", it then asks the presenter for the details. Results come back through the
 * QuoteDetailsView methods: setQuoteDetails fills the form, and onSuccessfullyUpdateQuote shows
 * the outcome of a status change. A button tap sets statusCode before updateQuote sends it; hold
 * and reject first ask for remarks. Back navigation and the outcome dialog both replace this
 * fragment in fragmentContainer.
 */
package com.fentalin.barmalt.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.adapter.QuoteDetailsAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.Constants;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.QuoteDetailsView;
import com.fentalin.model.quotedetail.QuoteDetailResponse;
import com.fentalin.presenter.QuoteDetailsPresenter;
import com.fentalin.presenter.QuoteDetailsPresenterImpl;

public class QuoteDetailFragment extends BaseFragment implements Constants, QuoteDetailsView, OnBackPressedListener {

    @BindView(R.id.productTV)
    TextView productTV;
    @BindView(R.id.bestSTV)
    TextView bestSTV;
    @BindView(R.id.bestBTV)
    TextView bestBTV;
    @BindView(R.id.olTV)
    TextView olTV;
    View view;
    Unbinder unbinder;
    /**
     * Comes from the host activity in onAttach. The host must implement
     * ToolbarTitleChangeListener, or the cast throws.
     */
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    Fragment fragment;
    /**
     * The values "1" and "2" decide which buttons are shown and where back navigation leads.
     */
    String userType;
    ViewGroup viewGroup;
    /**
     * Stays null until details arrive, and onBackPressed checks for that case.
     */
    QuoteDetailResponse quoteDetailResponse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    String userId;
    String loginToken;
    @BindView(R.id.productTypeET)
    EditText productTypeET;
    @BindView(R.id.qtyTV)
    TextView qtyTV;
    @BindView(R.id.qtyET)
    EditText qtyET;
    @BindView(R.id.priceTV)
    TextView priceTV;
    @BindView(R.id.priceET)
    EditText priceET;
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.addressET)
    EditText addressET;
    @BindView(R.id.gstNoET)
    EditText gstNoET;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.orderTypeET)
    EditText orderTypeET;
    @BindView(R.id.plantSiteET)
    EditText plantSiteET;
    @BindView(R.id.mandiLocationET)
    EditText mandiLocationET;
    @BindView(R.id.bookingForLayout)
    LinearLayout bookingForLayout;
    @BindView(R.id.holdBtn)
    Button holdBtn;
    @BindView(R.id.rejectBtn)
    Button rejectBtn;
    @BindView(R.id.acceptBtn)
    Button acceptBtn;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.remarksET)
    EditText remarksET;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    QuoteDetailsPresenter quoteDetailsPresenter;
    String quoteCode;
    /**
     * Set by onViewClicked to "2", "3" or "4", then read by updateQuote. It keeps its value while
     * the remarks dialog is open.
     */
    private String statusCode;
    private MenuItem menuItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.quote_details_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // userType has to be read before setQuoteDetails or onBackPressed can run, because both
        // dereference it.
        userType = Singleton.getInstance().getValue(getActivity(), "usertypecode");
        toolbarTitleChangeListener.setToolbarTitle("Quote Detail");
        setHasOptionsMenu(true);
        setRecyclerView();
        // The presenter is created before getQuoteDetails below, which needs it.
        quoteDetailsPresenter = new QuoteDetailsPresenterImpl(getActivity(), this);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        // viewGroup is the activity's content root and serves as the parent for the snack alerts.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Without arguments no request is made and quoteCode stays null.
        if (getArguments() != null) {
            quoteCode = getArguments().getString("QuoteCode");
            getQuoteDetails();
        }
        return view;
    }

    private void getQuoteDetails() {
        // When offline, only a snack alert is shown. Nothing retries later, so the form stays
        // unfilled until the fragment is opened again.
        if (ConnectivityReceiver.isConnected(getActivity()))
            quoteDetailsPresenter.getQuoteDetails(userId, loginToken, quoteCode);
        else
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is why setQuoteDetails checks getView
        // first.
        unbinder.unbind();
    }

    @OnClick({R.id.acceptBtn, R.id.holdBtn, R.id.rejectBtn})
    public void onViewClicked(View view) {
        // Accept sends status "2" at once with empty remarks. Hold ("3") and reject ("4") go
        // through the remarks dialog. For example, tapping Hold sets "3", opens the dialog, and
        // submitting "stock short" calls updateQuote("stock short").
        switch (view.getId()) {
            case R.id.acceptBtn:
                statusCode = "2";
                updateQuote("");
                break;
            case R.id.holdBtn:
                statusCode = "3";
                showRemarksDialog();
                break;
            case R.id.rejectBtn:
                statusCode = "4";
                showRemarksDialog();
                break;
        }
    }

    /**
     * The dialog window's attributes are copied and then changed to full width and centred.
     */
    public void showRemarksDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remarks);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        Button submitBtn = dialog.findViewById(R.id.submitBtn);
        EditText remarksEdit = dialog.findViewById(R.id.remarksET);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so remarks of only spaces count as empty and keep the
                // dialog open with an error.
                String remarksStr = remarksEdit.getText().toString().trim();
                if (TextUtils.isEmpty(remarksStr)) {
                    remarksEdit.setError("Please enter remarks.");
                    remarksEdit.requestFocus();
                } else {
                    // The request starts before the dialog closes. Its result arrives later
                    // through onSuccessfullyUpdateQuote.
                    updateQuote(remarksStr);
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    @Override
    public void setQuoteDetails(QuoteDetailResponse quoteDetailResponse) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        mainLayout.setVisibility(View.VISIBLE);
        this.quoteDetailResponse = quoteDetailResponse;
        addressET.setText(quoteDetailResponse.getData().getAddress());
        nameET.setText(quoteDetailResponse.getData().getUserName());
        gstNoET.setText(quoteDetailResponse.getData().getGSTNumber());
        remarksET.setText(quoteDetailResponse.getData().getRemarks());
        orderTypeET.setText(quoteDetailResponse.getData().getOrderTypeName());

        // The remarks field appears only when the quote already has remarks.
        if (!TextUtils.isEmpty(quoteDetailResponse.getData().getRemarks())) {
            remarksET.setVisibility(View.VISIBLE);
        } else {
            remarksET.setVisibility(View.GONE);
        }
        // For user type "1", the buttons are hidden when the order status is "2" or "4", the
        // accept and reject codes. Status "3" (hold) or any other value shows them again, so a
        // held quote can still be decided. User type "2" never sees the buttons. Any other user
        // type leaves their visibility unchanged.
        if (userType.equalsIgnoreCase("1")) {
            Log.i("TAG", "setQuoteDetails: " + quoteDetailResponse.getData().getOrderStatus());
            if (quoteDetailResponse.getData().getOrderStatus().equalsIgnoreCase("2") || quoteDetailResponse.getData().getOrderStatus().equalsIgnoreCase("4")) {
                btnLayout.setVisibility(View.GONE);
            } else {
                btnLayout.setVisibility(View.VISIBLE);
            }
        } else if (userType.equalsIgnoreCase("2")) {
            btnLayout.setVisibility(View.GONE);
        }
        // Order type "1" hides the booking section, and every other order type shows it.
        if (quoteDetailResponse.getData().getOrderType().equalsIgnoreCase("1")) {
            bookingForLayout.setVisibility(View.GONE);
        } else {
            bookingForLayout.setVisibility(View.VISIBLE);
        }
        // Each call builds a new adapter from the response's parameter list.
        QuoteDetailsAdapter adapter = new QuoteDetailsAdapter(getActivity(), quoteDetailResponse.getData().getProductParameterData());
        recyclerView.setAdapter(adapter);
        productTypeET.setText(quoteDetailResponse.getData().getProductName());
        // The packing name is used in both labels and in the quantity. For example, packing "Bag"
        // and quantity 50 give "Qty in Bag", "50 Bag" and "Price in Rupees per Bag".
        qtyTV.setText("Qty in " + quoteDetailResponse.getData().getPackingName());
        qtyET.setText(quoteDetailResponse.getData().getQuantity() + " " + quoteDetailResponse.getData().getPackingName());
        priceET.setText(quoteDetailResponse.getData().getProductPrice());
        priceTV.setText("Price in Rupees per " + quoteDetailResponse.getData().getPackingName());
        plantSiteET.setText(quoteDetailResponse.getData().getPlantName());
        mandiLocationET.setText(quoteDetailResponse.getData().getMandiName());
    }

    @Override
    public void onSuccessfullyUpdateQuote(String statusCode) {
        // The dialog chooses its text from the code passed in, not from the statusCode field.
        showDialogHoldSuccessReject(statusCode);
    }

    @Override
    public void onBackPressed() {
        // Any user type other than "1" returns to MyQuotesFragment without a tab argument.
        if (userType.equalsIgnoreCase("1")) {
            fragment = new QuotesTabFragment();
            Bundle bundle = new Bundle();
            // Returns to the tab matching the quote's state: order status "1" opens tab 0, and any
            // other status opens tab 1. Details that never arrived open tab 0.
            if (quoteDetailResponse == null || quoteDetailResponse.getData().getOrderStatus().equalsIgnoreCase("1"))
                bundle.putInt("tabnumber", 0);
            else
                bundle.putInt("tabnumber", 1);

            fragment.setArguments(bundle);
            // replace swaps this fragment out of fragmentContainer.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        } else {
            fragment = new MyQuotesFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    /**
     * "2" shows Accepted and "4" shows Rejected. Every other code, including the hold code "3",
     * shows On Hold.
     */
    public void showDialogHoldSuccessReject(String statusCode) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hold_rejected_success);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView titleTV = dialog.findViewById(R.id.titleTV);
        ImageView iconIV = dialog.findViewById(R.id.iconIV);
        if (statusCode.equalsIgnoreCase("2")) {
            titleTV.setText("Accepted");
            titleTV.setTextColor(getResources().getColor(R.color.confirmedColor));
            iconIV.setImageDrawable(getResources().getDrawable(R.drawable.confirmed_icon));
        } else if (statusCode.equalsIgnoreCase("4")) {
            titleTV.setText("Rejected");
            titleTV.setTextColor(getResources().getColor(R.color.rejectedColor));
            iconIV.setImageDrawable(getResources().getDrawable(R.drawable.rejected_icon));
        } else {
            titleTV.setText("On Hold");
            titleTV.setTextColor(getResources().getColor(R.color.holdColor));
            iconIV.setImageDrawable(getResources().getDrawable(R.drawable.hold_icon));
        }
        Button okBtn = dialog.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The fragment may already be detached when OK is pressed. In that case the dialog
                // only closes and no navigation happens.
                if (getActivity() != null) {
                    // The quotes tabs open without a "tabnumber" argument, unlike in
                    // onBackPressed.
                    QuotesTabFragment fragment = new QuotesTabFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must contain action_filter. findItem returns null when the item is missing, and
        // setVisible would then throw.
        menuItem = menu.findItem(R.id.action_filter);
        menuItem.setVisible(false);
    }

    /**
     * Sends the statusCode field as last set by onViewClicked, together with the given remarks.
     * When offline it shows the same snack alert as getQuoteDetails.
     */
    private void updateQuote(String remarks) {
        if (ConnectivityReceiver.isConnected(getActivity()))
            quoteDetailsPresenter.updateQuote(userId, loginToken, quoteCode, statusCode, remarks);
        else
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
    }
}
