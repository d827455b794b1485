/*
 * Loads a user's notifications for a date range and deletes single notifications, reporting to one
 * NotificationListView. Both requests run on the IO scheduler and call back on the main thread. A
 * reply counts as successful only when its status string equals true, ignoring case. The list
 * request can be told to skip the progress dialog yet hides it on every path, while the delete
 * always shows it.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.NotificationListView;
import com.fentalin.model.notificationmodel.NotiDeleteResponse;
import com.fentalin.model.notificationmodel.NotificationListResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenterImpl implements NotificationListPresenter {
    Context context;
    NotificationListView mView;

    public NotificationListPresenterImpl(Context context, NotificationListView notificationListView) {
        this.context = context;
        this.mView = notificationListView;
    }


    @Override
    public void getNotificationList(String userMasterCode, String token, String startDate, String endDate, boolean showProgress) {
        // With showProgress false nothing is shown, but the callbacks below still call
        // hideProgressDialog, so it may run with no dialog open.
        if (showProgress)
            mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        // The start and end dates are passed through as given strings, with no format check or
        // ordering of the two here.
        Observable<NotificationListResponse> call = webAPiClientEndPoints.getNotificationList(userMasterCode, token, startDate, endDate);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationListResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(NotificationListResponse response) {
                // Hiding here, before the data is handed over, means a successful reply calls
                // hideProgressDialog twice: once now and once in onCompleted.
                mView.hideProgressDialog();
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.setNotificationList(response.getData());
                } else {
                    mView.onFailure(response.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteNotification(String userMasterCode, String notificationCode, String token) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<NotiDeleteResponse> call = webAPiClientEndPoints.deleteNotification(userMasterCode, notificationCode, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotiDeleteResponse>() {
            // onCompleted does not hide the dialog, so after a successful delete the progress
            // dialog stays as onSuccessDelete finds it.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(NotiDeleteResponse response) {
                // On success the view receives response.getData(), whatever the server sends
                // there, rather than the notification code it asked to delete.
                if (response.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessDelete(response.getData());
                } else {
                    // Fixed text: NotiDeleteResponse reads no server message.
                    mView.onFailure("No LoginData Found");
                }
            }
        });

    }
}
