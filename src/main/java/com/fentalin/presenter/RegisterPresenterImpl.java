/*
 * Submits a new user registration for the RegisterView. The progress dialog is shown before the
 * request runs on the io scheduler, and it is hidden on the main thread by completion or error. A
 * "true" status (any case) passes the server's message to onSuccessfullyRegister; any other status
 * passes it to onFailure; a stream error passes its localized message to onError. No user id or
 * token is sent, since the caller is not yet registered.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.RegisterView;
import com.fentalin.model.CommonResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter {
    private Context context;
    private RegisterView mView;
    public RegisterPresenterImpl(Context context, RegisterView registerView) {
        this.context = context;
        this.mView = registerView;
    }
    /**
     * All twelve strings are forwarded positionally, so their order must stay in step with the
     * endpoint's parameters. Two adjacent strings swapped would still compile.
     */
    @Override
    public void register(String userType, String name, String mobile, String email, String address, String city, String password, String deviceId,
                         String deviceType, String deviceToken, String country, String state) {
        mView.showProgressDialog();

        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .register(userType, name, mobile, email, address, city, password, deviceId,
                        deviceType, deviceToken, country, state)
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
                        // Success and failure both surface the server's message text; only the
                        // view callback chosen differs.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.onSuccessfullyRegister(response.getMessage());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }
}
