/*
 * Sends login and mobile-verification requests and maps each reply onto LoginView callbacks. Both
 * run on the IO scheduler and report back on the Android main thread. A reply counts as successful
 * only when its status string equals true, ignoring case. Login manages its progress dialog
 * through the view; verification shows none, and on error it hides a dialog through the shared
 * Singleton instead.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.barmalt.view.LoginView;
import com.fentalin.model.MobileVerificationResponse;
import com.fentalin.model.login.LoginResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl implements LoginPresenter{
    private LoginView mView;
    private Context context;

    public LoginPresenterImpl(Context context, LoginView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getLogin(String loginId, String password, String deviceId, String deviceType, String deviceToken) {
        // Hidden again in onCompleted after a reply, or in onError, whichever terminal event
        // RxJava sends.
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints endPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<LoginResponse> call = endPoints.getLogin(loginId, password, deviceId, deviceType, deviceToken);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginResponse>() {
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
            public void onNext(LoginResponse loginResponse) {
                // On success the whole response object goes to the view, not just its data;
                // otherwise only the server's message is passed on.
                if (loginResponse.getStatus().equalsIgnoreCase("true"))
                    mView.onSuccessfullyLogin(loginResponse);
                else
                    mView.onLoginFailure(loginResponse.getMessage());
            }
        });
    }
    @Override
    public void verifyMobile(String mobileNo) {
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        Observable<MobileVerificationResponse> call = webAPiClientEndPoints.verifyMobile(mobileNo);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MobileVerificationResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The error path closes the dialog held by Singleton, not the view's. onCompleted
                // does nothing, so a successful verification leaves that dialog as it is.
                Singleton.getInstance().hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(MobileVerificationResponse verificationResponse) {
                // Both outcomes pass along only the server's message text.
                if (verificationResponse.getStatus().equalsIgnoreCase("true")) {
                    mView.onSuccessfullyVerify(verificationResponse.getMessage());
                } else {
                    mView.onFailure(verificationResponse.getMessage());
                }
            }
        });
    }
}
