/*
 * Tells the server that one notification has been read, without any progress dialog. The
 * response's status is not checked: every delivered response is logged and then reported to the
 * view as a successful read. On error the view gets no callback at all, because onError has an
 * empty body.
 */
package com.fentalin.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.ReadNotiView;
import com.fentalin.model.notificationmodel.NotificationReadResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadNotiPresenterImpl implements ReadNotificationPresenter {
    private final Context context;
    private final ReadNotiView mView;

    public ReadNotiPresenterImpl(Context context, ReadNotiView readNotiView) {
        this.context = context;
        this.mView = readNotiView;
    }

    @Override
    public void readNotification(String userId, String notificationCode, String token) {
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .readNotifiaction(userId, notificationCode, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationReadResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Left empty, so a failed request leaves the view unaware that the
                    // notification was not marked.
                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(NotificationReadResponse notificationReadResponse) {

                        Log.i("TAG", "onNextRead: "+notificationReadResponse.getMessage());

                        // Called for any response, including one whose status reports failure.
                        mView.onSuccessfullRead();


                    }
                });


    }
}
