package com.fentalin.presenter;

/**
 * Contract for the quote details screen: load a quote, and update its status with remarks.
 */
public interface QuoteDetailsPresenter {
    void getQuoteDetails(String userId, String token, String quoteCode);

    void updateQuote(String userId, String token, String quoteCode, String statusCode,String remarks);
}
