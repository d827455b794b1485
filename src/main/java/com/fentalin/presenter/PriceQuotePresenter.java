package com.fentalin.presenter;

/**
 * Loads the price quote screen's lists and saves a broker's quote order. Results reach the view
 * asynchronously.
 */
public interface PriceQuotePresenter {
    void getProductList(String userId, String token);

    void getProductData(String userId, String token, String productCode, boolean unitChange);

    void getMandiList(String userId, String token);

    void getPlantSites(String userId, String token);

    void getCurrentQuoteNumber(String userId, String token);

    void saveQuoteOrderBroker(String userId, String token, String productCode, String price, String quantity, String mandiCode,
                              String plantCode, String deviceType, String deviceId, String orderTypeCode, String parameters, String userName,
                              String address, String gstNumber);
}
