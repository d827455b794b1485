/*
 * Lists user records fetched through a presenter with type "2", lets a filter action narrow the
 * list by user type code, and opens an approval screen for a tapped user. onCreateView binds the
 * views, reads the user id and login token from Singleton storage and requests the data; the
 * presenter answers through setRegisteredUsers or onFailure. setRegisteredUsers keeps the full
 * list and splits it into two sublists, which the filter dialog later hands to
 * setFilteredUserList.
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

public class PendingUsersFragment extends BaseFragment implements Constants, RegisteredUserView, OnRegisteredUsersClickListener, MenuItem.OnMenuItemClickListener {
    Unbinder unbinder;
    String userId;
    @BindView(R.id.recyclerViewUserList)
    RecyclerView recyclerViewUserList;
    RegisteredUserPresenter registeredUserPresenter;
    OnRegisteredUsersClickListener onRegisteredUsersClickListener;
    /**
     * Built in setRegisteredUsers from user type codes "3" and "2"; both stay null until a result
     * arrives.
     */
    List<RegisteredUserDataItem> agentUserArrayList, brokeruUserArrayList;
    /**
     * type goes with every fetch as the third argument to the presenter.
     */
    String type = "2", loginToken;
    View view;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Starts empty, so the filter action shows a toast instead of the dialog until a non-empty
     * result has arrived and the two sublists exist.
     */
    List<RegisteredUserDataItem> registeredUserDataItems = new ArrayList<>();
    ViewGroup viewGroup;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    private MenuItem menuItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ToolbarTitleChangeListener; any other context makes
        // this cast throw ClassCastException.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.users_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // The presenter, userId and loginToken are all set before getPendingUsers at the end runs
        // the fetch.
        registeredUserPresenter = new RegisteredUsersPresenterImpl(getActivity(), this);
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        loginToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        viewGroup = getActivity().findViewById(android.R.id.content);
        onRegisteredUsersClickListener = this;
        setRecyclerView();
        getPendingUsers();
        return view;
    }

    private void getPendingUsers() {
        // Offline, no request is made; the list is hidden and the no-connection layout, with its
        // retry button, takes its place.
        if (ConnectivityReceiver.isConnected(getActivity())) {
            registeredUserPresenter.getRegisteredUsers(userId, loginToken, type);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            recyclerViewUserList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewUserList.setLayoutManager(layoutManager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detach then attach recreates this fragment's view, so onCreateView repeats the
            // connection check and the fetch.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }


    @Override
    public void setRegisteredUsers(List<RegisteredUserDataItem> registeredUserDataItems) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;
        // Replaces the initial empty list, which lets the filter dialog open when this result is
        // non-empty.
        this.registeredUserDataItems = registeredUserDataItems;
        // Fresh sublists on each result, so entries from an earlier answer never linger.
        agentUserArrayList = new ArrayList<>();
        brokeruUserArrayList = new ArrayList<>();
        if (registeredUserDataItems.size() > 0) {
            for (int i = 0; i < registeredUserDataItems.size(); i++) {
                // Codes are compared ignoring case: code "3" goes to agentUserArrayList, "2" to
                // brokeruUserArrayList, and any other code stays only in the full list. Codes 3, 2
                // and 5 give one entry in each sublist and three in the full list.
                if (registeredUserDataItems.get(i).getUserTypeCode().equalsIgnoreCase("3")) {
                    agentUserArrayList.add(registeredUserDataItems.get(i));
                } else if (registeredUserDataItems.get(i).getUserTypeCode().equalsIgnoreCase("2")) {
                    brokeruUserArrayList.add(registeredUserDataItems.get(i));
                }
            }

        }

        // The first display shows the full list; the sublists are used only once a filter option
        // is picked.
        RegisteredUserListAdapter adapter = new RegisteredUserListAdapter(getActivity(), registeredUserDataItems, onRegisteredUsersClickListener);
        recyclerViewUserList.setAdapter(adapter);
    }

    @Override
    public void onClickRegisteredUser(String userCode) {
        if (getActivity() != null) {
            Fragment registrationApprovalFragment = new RegistrationApprovalFragment();
            Bundle bundle = new Bundle();
            // The approval screen receives the tapped user's code and the fixed Type value
            // "Pending".
            bundle.putString("UserCode", userCode);
            bundle.putString("Type", "Pending");
            registrationApprovalFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, registrationApprovalFragment).commit();
        }
    }


    @Override
    public void onFailure(String errorMessage) {
        // Skips the update once onDestroyView has unbound the views and set these fields to null.
        if (getView() == null) return;
        // The message is trimmed and compared ignoring case, so " Token Mismatch " also leads to
        // showLogedInAnotherDeviceDialog and leaves the current views unchanged.
        if (errorMessage.trim().equalsIgnoreCase("Token mismatch")) {
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {
            // Any other failure turns the no-connection layout into an empty state reading No User
            // Found!, with the image and retry button hidden.
            recyclerViewUserList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setText("No User Found!");
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_filter);
        // Sends taps on the filter action to onMenuItemClick here and makes the action visible;
        // setHasOptionsMenu(true) is what gets this callback called.
        menuItem.setOnMenuItemClickListener(this);
        menuItem.setVisible(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.action_filter:
                // The size check protects dialogFilter, whose options pass the two sublists that
                // exist only after a non-empty result.
                if (registeredUserDataItems.size() > 0) {
                    dialogFilter();
                } else {
                    Toast.makeText(getActivity(), "Already There are no users", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Returning true marks every click as handled, including ids other than the filter.
        return true;
    }

    private void dialogFilter() {
        Rect displayRectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_filter, null);
        // The minimum size is 90% of the visible frame's width and 30% of its height, truncated to
        // int. A 1080 by 1920 frame gives at least 972 by 576 pixels.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 0.3f));
        // The no-title request comes before setContentView, since a window feature must be
        // requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        TextView agentTV = dialog.findViewById(R.id.agentTV);
        TextView brokerTV = dialog.findViewById(R.id.brokerTV);
        TextView allTV = dialog.findViewById(R.id.allTV);
        // Each option shows its list through setFilteredUserList and then closes the sheet; the
        // all option restores registeredUserDataItems.
        agentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFilteredUserList(agentUserArrayList);
                dialog.dismiss();
            }
        });
        brokerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFilteredUserList(brokeruUserArrayList);
                dialog.dismiss();
            }
        });
        allTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFilteredUserList(registeredUserDataItems);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * A non-empty list is shown with a new adapter and the empty layout is hidden. An empty list
     * gives the No User Found! state instead, without a retry button. Picking a type with no
     * entries therefore shows the empty state, while the full list stays in
     * registeredUserDataItems for the all option.
     */
    public void setFilteredUserList(List<RegisteredUserDataItem> filteredUserList) {
        if (filteredUserList.size() > 0) {
            recyclerViewUserList.setVisibility(View.VISIBLE);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            RegisteredUserListAdapter adapter = new RegisteredUserListAdapter(getActivity(), filteredUserList, onRegisteredUsersClickListener);
            recyclerViewUserList.setAdapter(adapter);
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
