/*
 * Fetches the states of a country and the cities of a state from the web API and passes the
 * results to a StateCityView. Each request shows the view's progress dialog, runs the network call
 * on an I/O thread, and handles the response on the Android main thread. A status of "true" in any
 * case delivers the list, and any other status delivers the server's message. Transport or parsing
 * errors go to the view's onError instead, so the view has two separate failure paths.
 */
package com.fentalin.presenter;

import android.content.Context;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.StateCityView;
import com.fentalin.model.city.CityListResponse;
import com.fentalin.model.states.StateListResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StateCityPresenterImpl implements StateCityPresenter {
    private Context context;
    private StateCityView mView;

    public StateCityPresenterImpl(Context context, StateCityView view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getAllStates(String countryId) {
        mView.showProgressDialog();
        // A new Retrofit client and endpoint proxy are built on every call, and nothing is cached
        // between the state and city requests.
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getAllStates(countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StateListResponse>() {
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
                    public void onNext(StateListResponse stateListResponse) {
                        // The dialog is hidden here and again in onCompleted, so on success the
                        // view's hideProgressDialog is called twice and must handle the repeat
                        // call.
                        mView.hideProgressDialog();
                        // The status text is matched without regard to case: "True" or "TRUE"
                        // selects the list, while "false" or any other value sends getMessage() to
                        // onFailure.
                        if (stateListResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setStateList(stateListResponse.getData());
                        } else {
                            mView.onFailure(stateListResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getAllCities(String stateId) {
        mView.showProgressDialog();
        // This follows the same flow as getAllStates, but the request is keyed by state id instead
        // of country id.
        WebAPiClientEndPoints webAPiClientEndPoints = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        webAPiClientEndPoints.getAllCities(stateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityListResponse>() {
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
                    public void onNext(CityListResponse cityListResponse) {
                        mView.hideProgressDialog();
                        if (cityListResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setCityList(cityListResponse.getData());
                        } else {
                            mView.onFailure(cityListResponse.getMessage());
                        }
                    }
                });
    }
}
