/*
 * Sends a user's old and new password to the web API and reports the outcome to an
 * UpdatePasswordView. It shows a progress dialog, makes the request on an I/O thread, and handles
 * the response on the main thread. A status of "true" in any case reports the server's message as
 * a success, while any other status goes to onFailure and thrown errors go to onError.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.UpdatePasswordView;
import com.fentalin.model.CommonResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswordPresenterImpl implements UpdatePasswordPresenter {
    private final Context context;
    private final UpdatePasswordView mView;

    public UpdatePasswordPresenterImpl(Context context, UpdatePasswordView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void updatePassword(String userId, String token, String oldPassword, String password) {
        mView.showProgressDialog();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // Both passwords are sent as given, and this method does not compare or validate them.
        webAPiClientEndPoints.updatePassword(userId, token, oldPassword, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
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
                    public void onNext(CommonResponse commonResponse) {
                        mView.hideProgressDialog();
                        if (commonResponse.getStatus().equalsIgnoreCase("true")) {
                            // On success the view shows the server's own message rather than fixed
                            // text.
                            mView.onSuccessfullyUpdatePassword(commonResponse.getMessage());
                        } else {
                            mView.onFailure(commonResponse.getMessage());
                        }
                    }
                });
    }
}
