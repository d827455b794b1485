/*
 * Presenter for the price quote screen. Each method builds a new WebApiClient and creates the
 * endpoint interface from its Retrofit instance. It then runs the request on the RxJava io
 * scheduler and delivers the result to the PriceQuoteView on the Android main thread. A response
 * whose status string equals "true" (ignoring case) goes to a view setter, any other status sends
 * the server message to onFailure, and a stream error sends the throwable's localized message to
 * onError. Methods treat the progress dialog differently: some show and hide it, some only hide it
 * on error, and getCurrentQuoteNumber does neither.
 */
package com.fentalin.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.api.WebAPiClientEndPoints;
import com.fentalin.api.WebApiClient;
import com.fentalin.barmalt.view.PriceQuoteView;
import com.fentalin.model.CommonResponse;
import com.fentalin.model.CurrentQuoteNoResponse;
import com.fentalin.model.mandilist.MandiListResponse;
import com.fentalin.model.plantsite.PlantSiteResponse;
import com.fentalin.model.productdetail.ProductDetailResponse;
import com.fentalin.model.productlist.ProductListResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Methods need no set call order: each one opens its own request, and the only shared state is the
 * view set in the constructor.
 */
public class PriceQuotePresenterImpl implements PriceQuotePresenter {
    private Context context;
    /**
     * Receives every result, failure and error. Because of observeOn(mainThread), these callbacks
     * run on the UI thread and may touch views directly.
     */
    private PriceQuoteView mView;

    public PriceQuotePresenterImpl(Context applicationContext, PriceQuoteView priceQuoteView) {
        this.context = applicationContext;
        this.mView = priceQuoteView;
    }

    /**
     * Passes the whole response, not just its data, to setCurrentQuoteNo. No progress dialog is
     * shown for this request.
     */
    @Override
    public void getCurrentQuoteNumber(String userId, String token) {


        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getCurrentQuoteNumber(userId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CurrentQuoteNoResponse>() {
                    // Left empty because this request never shows a progress dialog, so there is
                    // nothing to hide when the stream ends.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onError: "+e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(CurrentQuoteNoResponse response) {
                        // The status is a string, not a boolean. "True" or "TRUE" counts as
                        // success; any other value, such as "false", takes the onFailure branch
                        // with the server's message.
                        if (response.getStatus().equalsIgnoreCase("true")){
                           mView.setCurrentQuoteNo(response);
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the product list and shows the progress dialog before the request starts; the stream's
     * end hides it, whichever way it ends.
     */
    @Override
    public void getProductList(String userId, String token) {
        // Shown before subscribing so the dialog is up while the request runs on the io thread.
        // One of the two terminal callbacks below takes it down.
        mView.showProgressDialog();

        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getProductList(userId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductListResponse>() {
                    // In RxJava a stream ends with either onCompleted or onError, never both, so
                    // between them the dialog is hidden once at the end.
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
                    public void onNext(ProductListResponse response) {
                        // Only the data payload reaches the view; the status and message are
                        // consumed here.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setProductList(response.getData());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Loads one product's details. The progress dialog is shown only when unitChange is true, but
     * hideProgressDialog runs after every response or error either way.
     */
    @Override
    public void getProductData(String userId, String token, String productCode, boolean unitChange) {
        // With unitChange false, the caller's screen keeps whatever dialog state it had. On a
        // successful response, hideProgressDialog still runs twice (once in onNext, then again in
        // onCompleted), so the view's hide must tolerate a dialog that is not showing.
        if (unitChange)
        mView.showProgressDialog();
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getProductData(userId,token, productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        Log.i("TAG", "onError2: "+e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ProductDetailResponse response) {
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setProductData(response.getData());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }
                        // Runs after either branch, so the dialog is gone before onCompleted
                        // fires. onCompleted then calls hide a second time.
                        mView.hideProgressDialog();
                    }



                });
    }

    /**
     * Shows no dialog, but onError hides one. A dialog opened by another call on the same view,
     * such as getProductList, can therefore be closed by this request's error.
     */
    @Override
    public void getMandiList(String userId, String token) {
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getMandiList(userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MandiListResponse>() {
                    // Left empty since no dialog was opened for this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        Log.i("TAG", "onError3: "+e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(MandiListResponse response) {
                        // On success the mandi data goes to setMandiList; any other status sends
                        // the message to onFailure.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setMandiList(response.getData());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Follows the same pattern as getMandiList: no dialog is shown, but the error path hides the
     * view's dialog.
     */
    @Override
    public void getPlantSites(String userId, String token) {
        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .getPlantSites(userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlantSiteResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        Log.i("TAG", "onError4: "+e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(PlantSiteResponse response) {
                        // On success the plant site data goes to setPlantSites; otherwise the
                        // server message is shown through onFailure.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.setPlantSites(response.getData());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }

    /**
     * The fourteen strings are forwarded positionally to the endpoint, so their order here must
     * match the endpoint's parameter order. Swapping two arguments of the same type still compiles
     * but sends the wrong field.
     */
    @Override
    public void saveQuoteOrderBroker(String userId, String token, String productCode, String price, String quantity, String mandiCode,
                                     String plantCode, String deviceType, String deviceId, String orderTypeCode, String parameters, String userName,
                                     String address, String gstNumber) {
        mView.showProgressDialog();
        // Logs the order type code at info level before the request is sent.
        Log.i("TAG", "saveQuoteOrderBroker: "+orderTypeCode);

        WebApiClient apiClient = new WebApiClient();
        apiClient.retrofit()
                .create(WebAPiClientEndPoints.class)
                .saveQuoteOrderBroker(userId,token, productCode, price, quantity, mandiCode, plantCode, deviceType, deviceId, orderTypeCode, parameters,
                        userName, address, gstNumber)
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
                        Log.i("TAG", "onError5: "+e.getLocalizedMessage());
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        // On success the view gets the server's message text, not any data,
                        // through onSuccessfullySaveQuoteOrder.
                        if (response.getStatus().equalsIgnoreCase("true")){
                            mView.onSuccessfullySaveQuoteOrder(response.getMessage());
                        }
                        else {
                            mView.onFailure(response.getMessage());
                        }

                    }
                });
    }
}
