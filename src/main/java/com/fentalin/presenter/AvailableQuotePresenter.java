package com.fentalin.presenter;

/**
 * Each method fetches one quote list for a user and order type. Results reach the view
 * asynchronously.
 */
public interface AvailableQuotePresenter {
    void getAvailableQuotes(String userMasterCode, String orderTypeCode);
    void getConfirmedQuotes(String userMasterCode, String orderTypeCode);
    void getMyQuotes(String userMasterCode, String orderTypeCode);
}
