package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.RegisterView;
import com.fentalin.model.CommonResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for user registration.
 */
public class RegisterPresenterImpl implements RegisterPresenter {
    private Context context;
    private RegisterView mView;
    public RegisterPresenterImpl(Context context, RegisterView registerView) {
        this.context = context;
        this.mView = registerView;
    }
    /**
     * Sends all registration fields, password included, as strings in the order the endpoint
     * declares them. The dialog shown here is hidden by whichever of onCompleted or onError ends
     * the stream.
     */
    @Override
    public void register(String token, String orgId, String name, String companyname, String code, String email, String phoneno, String city,
                         String state, String username, String usertype, String password) {
        mView.showProgressDialog();

        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .register(token, orgId, name, companyname, code, email, phoneno, city,
                        state, username, usertype, password)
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
                        if (response.getStatus().equalsIgnoreCase("true")){
                            // Success passes only the server's message to the view.
                            mView.onSuccessfullyRegister(response.getMessage());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }
}
