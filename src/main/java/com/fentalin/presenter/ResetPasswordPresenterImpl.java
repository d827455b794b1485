/*
 * Asks the server to set a new password for the account tied to a mobile number. Unlike most
 * presenters here, it sends no user id or token. The progress dialog is shown first and hidden on
 * completion or error, with results delivered on the main thread. A "true" status (any case) sends
 * the server's message to onSuccessfullyResetPassword; anything else goes to onFailure, and stream
 * errors go to onError.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.ResetPasswordView;
import com.fentalin.model.CommonResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {
    private Context context;
    /**
     * Receives the dialog calls and the outcome on the UI thread.
     */
    private ResetPasswordView mView;

    public ResetPasswordPresenterImpl(Context context, ResetPasswordView resetPasswordView) {
        this.context = context;
        this.mView = resetPasswordView;
    }

    /**
     * Shows the progress dialog and asks the server to set a new password for the user with this
     * mobile number.
     */
    @Override
    public void resetPassword(String mobileNumber, String password) {
        mView.showProgressDialog();
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .resetPassword(mobileNumber,password)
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
                    public void onNext(CommonResponse response) {
                        // Both branches pass the server's message text, so the view shows whatever
                        // wording the server returns.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.onSuccessfullyResetPassword(response.getMessage());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }
}
