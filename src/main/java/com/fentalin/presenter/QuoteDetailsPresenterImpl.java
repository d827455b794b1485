/*
 * Loads one quote's details and updates a quote's status for the QuoteDetailsView. Both requests
 * show the progress dialog first, run on the RxJava io scheduler, and report back on the main
 * thread. The dialog is hidden by whichever terminal event ends the stream. A status of "true"
 * (any case) reaches the success callback; anything else sends the server message to onFailure,
 * and stream errors go to onError.
 */
package com.fentalin.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.QuoteDetailsView;
import com.fentalin.model.QuoteUpdateResponse;
import com.fentalin.model.quotedetail.QuoteDetailResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuoteDetailsPresenterImpl implements QuoteDetailsPresenter {
    private Context context;
    /**
     * Target for every callback; calls arrive on the main thread because of observeOn.
     */
    private QuoteDetailsView mView;

    public QuoteDetailsPresenterImpl(Context applicationContext, QuoteDetailsView quoteDetailsView) {
        this.context = applicationContext;
        this.mView = quoteDetailsView;
    }

    /**
     * The quote is identified by quoteCode. userId and token are forwarded in that order ahead of
     * it.
     */
    @Override
    public void getQuoteDetails(String userId, String token, String quoteCode) {
        mView.showProgressDialog();
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getQuoteDetails(userId,token, quoteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuoteDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        Log.i("TAG", "onError: "+e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(QuoteDetailResponse response) {
                        // Hands the whole response to setQuoteDetails rather than extracting a
                        // data field.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setQuoteDetails(response);
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Sends the new statusCode and remarks for quoteCode. The dialog stays up until the update's
     * stream completes or fails.
     */
    @Override
    public void updateQuote(String userId, String token, String quoteCode, String statusCode, String remarks) {
        mView.showProgressDialog();
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .updateQuote(userId,token, quoteCode, statusCode, remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuoteUpdateResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        Log.i("TAG", "onError: "+e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(QuoteUpdateResponse response) {
                        if (response.getStatus().equalsIgnoreCase("true")){
                            // On success the view gets the status code echoed in the response, not
                            // the message, so the screen can react to the status the server
                            // recorded.
                            mView.onSuccessfullyUpdateQuote(response.getStatusCode());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }
}
