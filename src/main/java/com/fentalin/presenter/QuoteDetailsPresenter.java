package com.fentalin.presenter;

/**
 * Contract for the quote details screen: load a quote, and update its broker price and base
 * status.
 */
public interface QuoteDetailsPresenter {
    void getQuoteDetails(String token, String orgId, String quoteNo);

    void updateQuote(String token, String orgId, String quoteNo, String brokerPrice,String baseStatus);
}
