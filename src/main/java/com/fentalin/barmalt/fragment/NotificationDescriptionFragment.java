/*
 * Shows one notification passed in the fragment arguments: its subject, its message and any image
 * attachments in an auto-cycling slider. On view creation it reads the saved user id and login
 * token, configures the slider, then hands the notification to setData. setData removes the
 * notification from the system tray, asks ReadNotiPresenterImpl to mark it read when online, and
 * fills the views. The presenter reports back through onSuccessfullRead, which refreshes the badge
 * count in MainActivity. Back navigation swaps in a new NotificationListFragment.
 */
package com.fentalin.barmalt.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.fentalin.barmalt.R;
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.interfaces.OnBackPressedListener;
import com.fentalin.barmalt.interfaces.ToolbarTitleChangeListener;
import com.fentalin.barmalt.receiver.ConnectivityReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.ReadNotiView;
import com.fentalin.model.notificationmodel.NotificationListData;
import com.fentalin.presenter.ReadNotiPresenterImpl;
import com.fentalin.presenter.ReadNotificationPresenter;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

public class NotificationDescriptionFragment extends Fragment implements OnBackPressedListener,ReadNotiView {
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.text_title)
    TextView textTitle;
    String user_id;
    String userToken;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    NotificationListData notificationListData;
    private MenuItem menuItem;
    private LinearLayoutManager mLayoutManager;
    Unbinder unbinder;
    private ViewGroup viewGroup;
    @BindView(R.id.sliderNotification)
    SliderLayout sliderNotification;


    private ArrayList<String> images;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ToolbarTitleChangeListener, otherwise this cast
        // throws ClassCastException on attach.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
   View    view=inflater.inflate(R.layout.layout_notification_detail_fragment,container,false);
        // Binding comes before setSliderProperty and getIntentData because both use
        // sliderNotification and the text views, which stay null until bind fills them.
        unbinder= ButterKnife.bind(this,view);
        setHasOptionsMenu(true);

        userToken = Singleton.getInstance().getValue(getActivity(), "logintoken");
        user_id = Singleton.getInstance().getValue(getActivity(), "userid");
        // The activity's content root serves as the parent view for the offline snackbar.
        viewGroup= getActivity().findViewById(android.R.id.content);
        toolbarTitleChangeListener.setToolbarTitle("Notification Detail");
        setSliderProperty();
        getIntentData();





        return view;
    }

    private void getIntentData() {
        if (getArguments() != null) {
           // The caller must store a serializable NotificationListData under the key
           // "intent_notification_data".
           notificationListData= (NotificationListData) getArguments().getSerializable("intent_notification_data");

            Log.d(TAG, "getIntentData: " + notificationListData.getMessage());
            setData(notificationListData);

        }
    }

    private void setData(NotificationListData notificationListData) {
        // The tray entry is cancelled first and even when offline, so it disappears from the
        // system tray as soon as the notification is opened.
        clearNotificvationfromNotificationTray(notificationListData.getNotificationCode());
        ReadNotificationPresenter presenter = new ReadNotiPresenterImpl(getActivity(),this);
        // Offline, the server is not told the notification was read; only the snackbar appears,
        // and the content is still shown from the arguments.
        if (ConnectivityReceiver.isConnected(getActivity())) {
            presenter.readNotification(user_id,notificationListData.getNotificationCode(),userToken);
        } else {

            Singleton.getInstance().showSnackAlert(getActivity(),viewGroup, getResources().getString(R.string.dialog_message_no_internet));

        }
        textTitle.setText(notificationListData.getSubject());
        textDesc.setText(notificationListData.getMessage());
        Log.i(TAG, "onClick3: " + notificationListData.getAttachments().size());

        // With no attachments the slider is hidden entirely; otherwise its slides are built from
        // the attachment strings.
        if (notificationListData.getAttachments().size() == 0) {
            sliderNotification.setVisibility(View.GONE);
        } else {
            sliderNotification.setVisibility(View.VISIBLE);

            Log.d(TAG, "setData: "+notificationListData.getAttachments().get(0));

            setSliderImages(notificationListData.getAttachments());
        }
    }

    private void clearNotificvationfromNotificationTray(String notificationCode) {
        Log.i(TAG, "clearNotificvationfromNotificationTray: "+notificationCode);
        NotificationManager nMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification code serves as the tray notification id, so it must parse as a decimal
        // int; a non-numeric code throws NumberFormatException here.
        nMgr.cancel(Integer.parseInt(notificationCode));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the slider's cycling timer, then releases the view references, since the fragment
        // object can outlive its view.
        sliderNotification.stopAutoCycle();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            android.support.v4.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Returns to a freshly created list rather than popping a back stack, so the list is
            // fetched again when it appears.
            fragmentTransaction.replace(R.id.fragmentContainer, new NotificationListFragment()).commit();

        }
    }

    private void setSliderImages(List<String> attachments) {
        if (attachments.size()>0) {


            images = new ArrayList<>();
            Log.i(TAG, "setProductImages: " + attachments.size());
            for (int i = 0; i < attachments.size(); i++) {

                // Double quotes and backslashes are stripped and spaces become %20, so photos/my
                // pic.jpg wrapped in quote characters becomes photos/my%20pic.jpg, which can be
                // used as an image URL.
                String attachmentUrl = attachments.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(attachmentUrl);
            }

        }

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());
                // The index is copied into a final local so the anonymous click listener can
                // capture this slide's position.
                final int finalI = i;
                defaultSliderView.image(images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView baseSliderView) {
                        Log.d(TAG, "onSliderClick: hellooooo");

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("images", images);
                        bundle.putInt("position", finalI);
                    }
                });


                defaultSliderView.bundle(new Bundle());

                sliderNotification.addSlider(defaultSliderView);

            }

        }

    }


    private void setSliderProperty() {
        // Slides change with an accordion transition and the indicator sits centred at the bottom;
        // the slider advances every 4000 ms.
        sliderNotification.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderNotification.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderNotification.setCustomAnimation(new DescriptionAnimation());
        sliderNotification.setDuration(4000);
    }

    @Override
    public void onSuccessfullRead() {
        Log.i(TAG, "onSuccessfullRead: hhh");
        // After a successful read, the badge count is requested again from MainActivity through
        // its static instance.
        MainActivity.getInstance().getNotificationBadgeCount();

    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_filter);
        // The filter action is hidden while this screen is shown.
        menuItem.setVisible(false);
    }
}
