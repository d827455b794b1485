package com.fentalin.presenter;

/**
 * Loads the price quote screen's lists and saves a broker's quote order. Results reach the view
 * asynchronously.
 */
public interface PriceQuotePresenter {
    void getProductList(String token, String userId);

    void getProductData(String token, String userId, String prodId, boolean unitChange);

    void getMandiList(String token, String orgId);

    void getPlantSites(String token, String orgId);

    void getCurrentQuoteNumber(String token, String orgId);

    void saveQuoteOrderBroker(String token, String userId, String productId, String productArrival, String Quotationno, String quotedate,
                              String materialcode, String quantity, String unit, String supplyAddress, String billAddress, String cfamount,
                              String baseprice, String location);
}
