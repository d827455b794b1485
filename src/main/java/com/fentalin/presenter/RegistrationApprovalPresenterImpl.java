/*
 * Presenter for approving registrations. It loads a user's details and updates that user's status
 * with remarks. Each request shows the progress dialog, runs on the RxJava io scheduler, and
 * reports on the main thread to the RegistrationApprovalView. Completion or error hides the
 * dialog. A "true" status (any case) reaches the success callback; otherwise the server's message
 * goes to onFailure, and stream errors go to onError.
 */
package com.fentalin.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.RegistrationApprovalView;
import com.fentalin.model.UpdateUserResponse;
import com.fentalin.model.userdetails.UserDetailsResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationApprovalPresenterImpl implements RegistrationApprovalPresenter  {
    private Context context;
    /**
     * Target for all callbacks; because of observeOn they run on the UI thread.
     */
    private RegistrationApprovalView mView;

    public RegistrationApprovalPresenterImpl(Context context, RegistrationApprovalView registrationApprovalView) {
        this.context = context;
        this.mView = registrationApprovalView;
    }

    /**
     * Loads one user's details while the progress dialog is showing.
     */
    @Override
    public void getUserDetails(String userId, String token, String userCode) {

        mView.showProgressDialog();

        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getUserDetails(userId, token,userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden and the view told before the error is logged, so
                        // logging does not delay the UI update.
                        mView.hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                        Log.i("TAG", "onError: "+e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(UserDetailsResponse response) {
                        if (response.getStatus().equalsIgnoreCase("true")){
                            // Only the data payload goes to setUserData; a non-"true" status shows
                            // the server's message instead.
                            mView.setUserData(response.getData());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });

    }

    /**
     * Sends the chosen statusCode and remarks for userCode. The dialog stays up until the stream
     * completes or errors.
     */
    @Override
    public void updateUserStatus(String userId, String token, String userCode, String statusCode, String remarks) {
        mView.showProgressDialog();
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .updateUserStatus(userId, token,userCode, statusCode, remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateUserResponse>() {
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
                    public void onNext(UpdateUserResponse response) {
                        if (response.getStatus().equalsIgnoreCase("true")){
                            // On success the view gets the status code returned by the server
                            // rather than the message, so it can reflect the status actually
                            // stored.
                            mView.onSuccessfullyUpdateUSer(response.getStatusCode());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }
}
