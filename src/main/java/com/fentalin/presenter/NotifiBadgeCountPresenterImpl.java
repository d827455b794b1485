/*
 * Fetches the notification badge count and, on a successful reply, publishes it in three places:
 * the shared Singleton field and both badge setters on the view. The request runs on the IO
 * scheduler with results on the main thread, and no progress dialog is involved. Failures of any
 * kind leave every badge untouched.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.NotifiBadgeCountView;
import com.fentalin.model.notificationmodel.NotificationBadgeCountResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifiBadgeCountPresenterImpl implements NotifiBadgeCountPresenter{
    private final NotifiBadgeCountView mView;
    private final Context context;

    public NotifiBadgeCountPresenterImpl(Context context, NotifiBadgeCountView notifiBadgeCountView) {
        this.context =context;
        this.mView=notifiBadgeCountView;
    }

    @Override
    public void getNotificationBadgeCount(String userMasterCode, String token) {
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<NotificationBadgeCountResponse> call = webAPiClientEndPoints.getNotificationBadgeCount(userMasterCode, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationBadgeCountResponse>() {
            @Override
            public void onCompleted() {
            }

            // Errors are swallowed: the view hears nothing and the previous count stays in place.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NotificationBadgeCountResponse notificationBadgeCountResponse) {
                // A reply whose status is not true, ignoring case, is dropped the same way.
                if (notificationBadgeCountResponse.getStatus().equalsIgnoreCase("true")) {
                    int count=notificationBadgeCountResponse.getData();
                    // The Singleton copy is written before the view setters run, so code reading
                    // it from those callbacks already sees the new value.
                    Singleton.getInstance().badgeCont=count;
                    mView.setNotificationBadgeCount(count);
                    mView.setLauncherBadgeCount(count);
                }
            }
        });

    }
}
