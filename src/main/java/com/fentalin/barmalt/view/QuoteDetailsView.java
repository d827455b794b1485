/*
 * Receives one quote's full detail response, and a string result once an update to the quote
 * succeeds.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.quotedetail.QuoteDetailResponse;

public interface QuoteDetailsView extends BaseView{
    void setQuoteDetails(QuoteDetailResponse quoteDetails);
    void onSuccessfullyUpdateQuote(String stringResponse);
}
