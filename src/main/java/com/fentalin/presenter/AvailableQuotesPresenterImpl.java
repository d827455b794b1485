/*
 * Fetches three kinds of quote list for a user and reports each outcome to one
 * AvailableQuotesView. Each method runs the same sequence: show progress, build a Retrofit
 * endpoint, and subscribe with the request on the IO scheduler and callbacks on the Android main
 * thread. The result then either goes to setAvailableQuotes, reports the server's failure message,
 * or reports a transport error. All three lists reach the view through the same setter, so the
 * view cannot tell them apart by callback alone.
 */
package com.fentalin.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.AvailableQuotesView;
import com.fentalin.model.availablequotes.AvailableQuotesResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvailableQuotesPresenterImpl implements AvailableQuotePresenter {
    private Context context;
    private AvailableQuotesView mView;
    public AvailableQuotesPresenterImpl(Context context, AvailableQuotesView availableQuotesView) {
        this.context = context;
        this.mView = availableQuotesView;
    }

    @Override
    public void getAvailableQuotes(String userMasterCode, String token) {
        // Progress is shown before the request starts. Each path below ends by hiding it:
        // onCompleted after a normal reply, onError on failure, since RxJava sends only one of the
        // two terminal events.
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        // The Observable is cold, so no request goes out until the subscribe call below.
        Observable<AvailableQuotesResponse> call = webAPiClientEndPoints.getAvailableQuotes(userMasterCode, token);
        // subscribeOn moves the network call off the main thread, and observeOn brings every
        // callback back to it, so the view can touch its widgets directly.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AvailableQuotesResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                Log.i("TAG", "onError: " + e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(AvailableQuotesResponse availableQuotesResponse) {
                // Success is a string status compared ignoring case, so TRUE and True also count.
                // Any other value, false included, routes the server's message to onFailure. An
                // exception thrown here, such as from a null status, is passed by RxJava to
                // onError.
                if (availableQuotesResponse.getStatus().equalsIgnoreCase("true")) {
                    mView.setAvailableQuotes(availableQuotesResponse.getData());
                } else {
                    mView.onFailure(availableQuotesResponse.getMessage());
                }
            }
        });


    }

    @Override
    public void getConfirmedQuotes(String userMasterCode, String token) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        // Same flow as getAvailableQuotes against the confirmed-quotes endpoint, and the result
        // still arrives through setAvailableQuotes.
        Observable<AvailableQuotesResponse> call = webAPiClientEndPoints.getConfirmedQuotes(userMasterCode, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AvailableQuotesResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                Log.i("TAG", "onError: " + e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(AvailableQuotesResponse availableQuotesResponse) {
                if (availableQuotesResponse.getStatus().equalsIgnoreCase("true")) {
                    mView.setAvailableQuotes(availableQuotesResponse.getData());
                } else {
                    mView.onFailure(availableQuotesResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void getMyQuotes(String userMasterCode, String token) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        WebAPiClientEndPoints webAPiClientEndPoints = webApiClient.retrofit().create(WebAPiClientEndPoints.class);
        // Same flow again for the user's own quotes, ending in the same setAvailableQuotes
        // callback.
        Observable<AvailableQuotesResponse> call = webAPiClientEndPoints.getMyQuotes(userMasterCode, token);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AvailableQuotesResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                Log.i("TAG", "onError: " + e.getLocalizedMessage());
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(AvailableQuotesResponse availableQuotesResponse) {
                if (availableQuotesResponse.getStatus().equalsIgnoreCase("true")) {
                    mView.setAvailableQuotes(availableQuotesResponse.getData());
                } else {
                    mView.onFailure(availableQuotesResponse.getMessage());
                }
            }
        });
    }
}
