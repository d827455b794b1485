package com.fentalin.presenter;

/**
 * Each method fetches one quote list for a user. Results reach the view asynchronously.
 */
public interface AvailableQuotePresenter {
    void getAvailableQuotes(String userMasterCode, String token);
    void getConfirmedQuotes(String userMasterCode, String token);
    void getMyQuotes(String userMasterCode, String token);
}
