/*
 * Fetches the list of registered users of one type for the RegisteredUserView. It shows the
 * progress dialog, runs the request on the io scheduler, and delivers on the main thread. A "true"
 * status (any case) hands the data list to setRegisteredUsers; any other status shows the message
 * through onFailure; stream errors go to onError.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.RegisteredUserView;
import com.fentalin.model.registeredusers.RegisteredUserResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisteredUsersPresenterImpl implements RegisteredUserPresenter {
    private Context context;
    /**
     * Receives the dialog calls and results; observeOn keeps them on the UI thread.
     */
    private RegisteredUserView mView;
    public RegisteredUsersPresenterImpl(Context context, RegisteredUserView registeredUserView) {
        this.context = context;
        this.mView = registeredUserView;
    }

    /**
     * Shows the progress dialog, then fetches the users of the given type. The dialog is hidden on
     * completion or on error, whichever ends the stream.
     */
    @Override
    public void getRegisteredUsers(String userId, String token, String type) {
        mView.showProgressDialog();

        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getRegisteredUsers(userId, token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisteredUserResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        // The error path hides the dialog first, so the error is shown without the
                        // dialog over it.
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(RegisteredUserResponse response) {
                        if (response.getStatus().equalsIgnoreCase("true")){
                            // Only the data payload reaches the view; the status and message stay
                            // here.
                            mView.setRegisteredUsers(response.getData());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }
}
