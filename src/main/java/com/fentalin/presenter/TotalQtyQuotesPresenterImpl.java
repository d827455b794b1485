/*
 * Requests order-quantity quote totals for a user, token and date range from the web API and
 * passes them to a TotalOrderQtyQuoteView. Both methods follow the same flow: they show the
 * progress dialog, run the endpoint on an I/O thread, and then handle the single response on the
 * main thread. A status equal to "true" in any case delivers the data through
 * setTotalOrderQuantityQuote. Any other status delivers the server message to onFailure, and
 * thrown errors are logged and then passed to onError.
 */
package com.fentalin.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.TotalOrderQtyQuoteView;
import com.fentalin.model.totalorderqtyquote.TotalOrderQtyQuoteResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TotalQtyQuotesPresenterImpl implements TotalOrderQtyQuotePresenter {
    private Context context;
    private TotalOrderQtyQuoteView mView;

    public TotalQtyQuotesPresenterImpl(Context context, TotalOrderQtyQuoteView view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getTotalOrderQuatityQuotes(String userId, String token, String startDate, String endDate) {
        mView.showProgressDialog();
        // userId, token and both dates go to the endpoint exactly as given, and the date strings
        // are not formatted or checked here.
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getTotalOrderQuatityQuotes(userId, token, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalOrderQtyQuoteResponse>() {
                    @Override
                    public void onCompleted() {
                        // onNext does not hide the dialog in these methods, so after a normal
                        // response it is closed only here, when the stream completes.
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        // The error is logged at info level under a fixed tag before the view is
                        // told, so the error text also shows up in logcat.
                        Log.i("TAG", "onError: " + e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(TotalOrderQtyQuoteResponse totalOrderQtyQuoteResponse) {
                        // For example, a status of "TRUE" passes and the data is shown, while
                        // "false" reaches onFailure with the response message.
                        if (totalOrderQtyQuoteResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setTotalOrderQuantityQuote(totalOrderQtyQuoteResponse.getData());
                        } else {
                            mView.onFailure(totalOrderQtyQuoteResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getTodayOrderQuatityQuotes(String userId, String token, String startDate, String endDate) {
        mView.showProgressDialog();
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        // This calls the today endpoint with the same four arguments, but its result reaches the
        // view through the same setter that the total request uses.
        webAPiClientEndPoints.getTodayOrderQuantityQuotes(userId, token, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalOrderQtyQuoteResponse>() {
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
                    public void onNext(TotalOrderQtyQuoteResponse totalOrderQtyQuoteResponse) {
                        if (totalOrderQtyQuoteResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setTotalOrderQuantityQuote(totalOrderQtyQuoteResponse.getData());
                        } else {
                            mView.onFailure(totalOrderQtyQuoteResponse.getMessage());
                        }
                    }
                });
    }
}
