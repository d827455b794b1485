/*
 * Shows the registered users returned by a presenter in a RecyclerView, lets the user narrow that
 * list by user type code from a bottom sheet, and opens RegistrationApprovalFragment for a tapped
 * user. onCreateView binds the views, reads the stored user id and login token, and sets up the
 * list. It then either asks RegisteredUserPresenter for users or, when offline, shows a snackbar
 * and the no-connection layout. The presenter answers through setRegisteredUsers, which keeps the
 * full list and splits it into two sublists by code, or through onFailure. The filter menu item
 * and the retry button both act on this state.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.adapter.RegisteredUserListAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.Constants;
import com.fentalin.barmalt.interfaces.OnRegisteredUsersClickListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.RegisteredUserView;
import com.fentalin.model.registeredusers.RegisteredUserDataItem;
import com.fentalin.presenter.RegisteredUserPresenter;
import com.fentalin.presenter.RegisteredUsersPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedUsersFragment extends BaseFragment implements Constants, RegisteredUserView, OnRegisteredUsersClickListener, MenuItem.OnMenuItemClickListener {
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    View view;
    Unbinder unbinder;
    /**
     * Sent unchanged as the third argument of getRegisteredUsers; nothing in this class changes
     * it.
     */
    String type = "1";

    String userId, loginToken;
    @BindView(R.id.recyclerViewUserList)
    RecyclerView recyclerViewUserList;
    RegisteredUserPresenter registeredUserPresenter;
    /**
     * Starts as an empty list so that onMenuItemClick can call size() before any answer arrives;
     * in that case it shows the toast and does not fail.
     */
    List<RegisteredUserDataItem> registeredUserDataItems = new ArrayList<>();
    OnRegisteredUsersClickListener onRegisteredUsersClickListener;
    ViewGroup viewGroup;
    private MenuItem menuItem;
    /**
     * Stays null until the first setRegisteredUsers call, which fills it with the items whose code
     * is "3" and the next list with those whose code is "2".
     */
    List<RegisteredUserDataItem> agentUserArrayList;
    List<RegisteredUserDataItem> brokeruUserArrayList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.users_layout, container, false);
        // Binding must come before setRecyclerView and getConfirmedUsers, which both touch bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        registeredUserPresenter = new RegisteredUsersPresenterImpl(getActivity(), this);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        // The activity's content root serves as the anchor for the no-internet snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Holds this fragment so that every adapter built here sends row taps back to
        // onClickRegisteredUser.
        onRegisteredUsersClickListener = this;
        setRecyclerView();
        getConfirmedUsers();
        return view;
    }

    /**
     * Fetches only when a connection is reported. Otherwise it hides the list and shows the retry
     * layout, whose button recreates the view and so calls this method again.
     */
    private void getConfirmedUsers() {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            registeredUserPresenter.getRegisteredUsers(userId, loginToken, type);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerViewUserList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        }
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewUserList.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Detaching and reattaching in one transaction destroys and rebuilds the view, so onCreateView
     * binds again and fetches again. The null check skips this once the fragment is no longer
     * attached to an activity.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {

        if (getActivity() != null) {

            getActivity().getSupportFragmentManager().beginTransaction()
                    .detach(ConfirmedUsersFragment.this)
                    .attach(ConfirmedUsersFragment.this)
                    .commit();

        }
    }

    /**
     * Rebuilds both sublists on every call, so entries from an earlier answer do not pile up.
     * Codes are compared ignoring case. For example, codes "3","2","3","1" give two items in
     * agentUserArrayList, one in brokeruUserArrayList, and all four in the full list; an item with
     * any other code appears only in the full list.
     */
    @Override
    public void setRegisteredUsers(List<RegisteredUserDataItem> registeredUserDataItems) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        this.registeredUserDataItems = registeredUserDataItems;
        agentUserArrayList = new ArrayList<>();
        brokeruUserArrayList = new ArrayList<>();
        if (registeredUserDataItems.size() > 0) {
            for (int i = 0; i < registeredUserDataItems.size(); i++) {
                if (registeredUserDataItems.get(i).getUserTypeCode().equalsIgnoreCase("3")) {

                    agentUserArrayList.add(registeredUserDataItems.get(i));
                } else if (registeredUserDataItems.get(i).getUserTypeCode().equalsIgnoreCase("2")) {
                    brokeruUserArrayList.add(registeredUserDataItems.get(i));
                }
            }
        }

        // The first display always uses the full list; the sublists are shown only through the
        // filter dialog.
        RegisteredUserListAdapter registeredUserListAdapter = new RegisteredUserListAdapter(getActivity(), registeredUserDataItems
                , onRegisteredUsersClickListener);
        recyclerViewUserList.setAdapter(registeredUserListAdapter);
    }

    /**
     * Passes the tapped user's code and the fixed string "Confirmed" as arguments. The replace
     * transaction is not added to the back stack.
     */
    @Override
    public void onClickRegisteredUser(String usercode) {
        if (getActivity() != null) {
            Fragment fragment = new RegistrationApprovalFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UserCode", usercode);
            bundle.putString("Type", "Confirmed");
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit();
        }
    }

    /**
     * Makes the shared filter item visible and routes its clicks to onMenuItemClick;
     * MyQuotesFragment hides the same item.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_filter);
        menuItem.setOnMenuItemClickListener(this);

        menuItem.setVisible(true);
    }

    /**
     * Opens the filter dialog only when users were received. Both paths return true, marking the
     * click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            if (registeredUserDataItems.size() > 0) {
                dialogFilter();
            } else {
                Toast.makeText(getActivity(), "Already There are no users", Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        return true;
    }

    /**
     * The message is trimmed and compared ignoring case. On a token mismatch, five stored values
     * are overwritten with empty strings before the dialog is shown. Any other message shows the
     * no-data state, with the retry button and image hidden.
     */
    @Override
    public void onFailure(String msg) {
        if (getView() == null) return;
        if (msg.trim().equalsIgnoreCase("Token mismatch")) {
            Singleton.getInstance().saveValue(getActivity(), "userid", "");
            Singleton.getInstance().saveValue(getActivity(), "usertypecode", "");
            Singleton.getInstance().saveValue(getActivity(), "logintoken", "");
            Singleton.getInstance().saveValue(getActivity(), "emailid", "");
            Singleton.getInstance().saveValue(getActivity(), "loginedusermobileno", "");
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            recyclerViewUserList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setText("No User Found!");
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }

    }

    /**
     * Sizes the sheet from the window's visible frame. For example, a 1080x1920 frame gives a
     * minimum of 972 (1080 × 0.9) by 576 (1920 × 0.3) pixels.
     */
    private void dialogFilter() {
        final Rect displayRectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog_layout = inflater.inflate(R.layout.dialog_filter, null);
        dialog_layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        dialog_layout.setMinimumHeight((int) (displayRectangle.height() * 0.3f));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The content must be set before the findViewById calls below, because the dialog looks
        // the three options up in this content.
        dialog.setContentView(dialog_layout);
        TextView agentTV = dialog.findViewById(R.id.agentTV);

        TextView brokerTV = dialog.findViewById(R.id.brokerTV);
        TextView allTV = dialog.findViewById(R.id.allTV);

        // Both sublists are non-null here. The menu opens this dialog only when
        // registeredUserDataItems is non-empty, and only setRegisteredUsers replaces that list,
        // creating both sublists in the same call.
        agentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilteredUserList(agentUserArrayList);

                dialog.dismiss();

            }
        });
        brokerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilteredUserList(brokeruUserArrayList);

                dialog.dismiss();

            }
        });
        allTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilteredUserList(registeredUserDataItems);

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * The parameter shadows the field of the same name, so the full list kept by
     * setRegisteredUsers is not changed. A non-empty list gets a new adapter and is made visible.
     * An empty one, such as choosing brokers when none came back, shows "No User Found!" with
     * retry hidden.
     */
    public void setFilteredUserList(List<RegisteredUserDataItem> registeredUserDataItems) {
        if (registeredUserDataItems.size() > 0) {
            recyclerViewUserList.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            RegisteredUserListAdapter registeredUserListAdapter = new RegisteredUserListAdapter(getActivity(), registeredUserDataItems
                    , onRegisteredUsersClickListener);
            recyclerViewUserList.setAdapter(registeredUserListAdapter);
        } else {
            recyclerViewUserList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noInternetImage.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("No User Found!");
            retryBtn.setVisibility(View.GONE);
        }

    }
}
