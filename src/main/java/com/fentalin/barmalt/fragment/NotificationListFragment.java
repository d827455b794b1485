/*
 * Lists the user's notifications from the first day of the current month to today in a
 * RecyclerView and lets the user delete them. onCreateView reads the saved user type, id and
 * token, computes the date range and asks NotificationListPresenterImpl for the list. The
 * presenter answers through setNotificationList or onFailure. The adapter gets this fragment as
 * its delete listener, so a delete flows from deleteNotification to the presenter to
 * onSuccessDelete, which refetches the list and refreshes the badge. When offline or after a
 * failure, the list container is hidden and the no-connection layout takes its place.
 */
package com.fentalin.barmalt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.adapter.NotificationListAdapter;
import com.fentalin.barmalt.base.BaseFragment;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.NotificationListView;
import com.fentalin.model.notificationmodel.NotificationListData;
import com.fentalin.presenter.NotificationListPresenter;
import com.fentalin.presenter.NotificationListPresenterImpl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class NotificationListFragment extends BaseFragment implements OnBackPressedListener, NotificationListView, NotificationListAdapter.NotificationDeleteLisstener {
    private static final String TAG = "TAG";
    @BindView(R.id.notiListRecyView)
    RecyclerView notiListRecyView;
    @BindView(R.id.notificationListData)
    LinearLayout notificationListData;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Holds this fragment itself; it is the listener handed to every new adapter.
     */
    NotificationListAdapter.NotificationDeleteLisstener notificationDeleteLisstener;
    
    // Date range for the notification filter
    String firstDate;String currentDate;
    Unbinder unbinder;
    private String deleteMessage = "";
    
    List<NotificationListData> notiDataList;
    
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    NotificationListPresenter presenter;
    private NotificationListAdapter notificationAdapter;
    String userTypeCode;
    ViewGroup viewGroup;
    String user_id;
    private String userToken;
    int removePosition;
    private MenuItem menuItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        // Binding runs first because setRecyclerView and the offline branch of getNotifications
        // touch the bound views.
        unbinder = ButterKnife.bind(NotificationListFragment.this, view);
        notificationDeleteLisstener = NotificationListFragment.this;
        setHasOptionsMenu(true);

        toolbarTitleChangeListener.setToolbarTitle("Notification List");

        if (getActivity() != null) {
            viewGroup = getActivity().findViewById(android.R.id.content);
        }
        userTypeCode = Singleton.getInstance().getValue(getActivity(), "usertypecode");
        user_id = Singleton.getInstance().getValue(getActivity(), "userid");
        userToken = Singleton.getInstance().getValue(getActivity(), "logintoken");

        // Both ends of the range are formatted as yyyy-MM-dd and passed to the presenter as plain
        // strings.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        currentDate = df.format(c.getTime());
        // Setting the day of month to 1 keeps the year and month, so a day of 17 becomes day 1 of
        // the same month; the range therefore runs from the month's start to today.
        c.set(Calendar.DATE,1);
        firstDate = df.format(c.getTime());
        Log.i(TAG, "onCreateView: "+firstDate);
        Log.i(TAG, "onCreateView1: "+currentDate);

        
        // The presenter must exist before getNotifications, which calls it.
        presenter = new NotificationListPresenterImpl(getActivity(), this);
        
        setRecyclerView();
       

        // The first load passes true to ask for a progress indicator; the refresh after a delete
        // passes false.
        getNotifications(firstDate,currentDate,true);
        
        return view;
    }
    
    private void setRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        notiListRecyView.setLayoutManager(mLayoutManager);
        
    }
    
    private void getNotifications(String startDate,String endDate,boolean isProgress) {
        if (!ConnectivityReceiver.isConnected(getActivity())) {

            // Offline, no request is made; the list is swapped for the no-connection layout, whose
            // retry button re-creates the view.
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            notificationListData.setVisibility(View.GONE);


        } else {
            presenter.getNotificationList(user_id, userToken,startDate,endDate,isProgress);
        }
        
        
    }
    
    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // User type "1" returns to DashboardFragment and "2" to PriceQuoteAgentFragment,
            // compared case-insensitively; any other code leaves the screen unchanged.
            if (userTypeCode.equalsIgnoreCase("1")) {
                fragmentTransaction.replace(R.id.fragmentContainer, new DashboardFragment()).commit();

            } else if (userTypeCode.equalsIgnoreCase("2")) {
                fragmentTransaction.replace(R.id.fragmentContainer, new PriceQuoteAgentFragment()).commit();

            }


        }
    }
    
    @Override
    public void onSuccessDelete(String deleteMessage) {
        // The list is refetched over the same month-to-date range without a progress indicator.
        getNotifications(firstDate,currentDate,false);
        // Stored so setNotificationList shows it as a toast, once.
        this.deleteMessage = deleteMessage;
        // The badge count is requested again from MainActivity after each successful delete.
        MainActivity.getInstance().getNotificationBadgeCount();


    }
    
    @Override
    public void setNotificationList(List<NotificationListData> notiDataList) {
        // A late answer, after the user left and the views were unbound, has nothing to show on.
        if (getView() == null) return;

        this.notiDataList =notiDataList;
        
        if (!TextUtils.isEmpty(deleteMessage)) {
            Toast.makeText(getActivity(), deleteMessage, Toast.LENGTH_SHORT).show();
            deleteMessage = "";
        }
        // A new adapter is built for each result rather than updating the old one, so the
        // RecyclerView shows exactly the latest list.
        NotificationListAdapter adapter = new NotificationListAdapter(getActivity(), notiDataList, notificationDeleteLisstener);
        notiListRecyView.setAdapter(adapter);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and reattaching destroys and re-creates the view, so onCreateView runs
            // again: bindings are renewed, the dates are recomputed and the list is fetched
            // afresh.
            getActivity().getSupportFragmentManager().beginTransaction().detach(NotificationListFragment.this).attach(NotificationListFragment.this).commit();
        }
    }
    
    @Override
    public void onFailure(String message) {
        // Errors can also arrive after the view is gone, so the same early return applies here.
        if (getView() == null) return;
      
        
        // A "Token mismatch" message, compared ignoring surrounding whitespace and case, shows the
        // logged-in-on-another-device dialog instead of the error layout.
        if (message.trim().equalsIgnoreCase("Token mismatch")) {
            Singleton.getInstance().showLogedInAnotherDeviceDialog(getActivity());
        } else {

            // Any other failure shows only the no-data text in the no-connection layout, hiding
            // the retry button and image.
            notificationListData.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_filter);
        // The filter action is hidden while this screen is shown.
        menuItem.setVisible(false);
    }

    @Override
    public void deleteNotification(String removeNotiCode) {

        
        // A delete is sent only when online; otherwise the snackbar appears and the item stays in
        // the list.
        if (ConnectivityReceiver.isConnected(getActivity())) {
            presenter.deleteNotification(user_id, removeNotiCode, userToken);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }



    }
    

}
