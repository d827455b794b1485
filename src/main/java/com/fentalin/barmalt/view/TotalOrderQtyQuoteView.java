/*
 * Receives a single TotalQuoteData result, plus BaseView's progress and error hooks.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.totalorderqtyquote.TotalQuoteData;

public interface TotalOrderQtyQuoteView extends BaseView {
    void setTotalOrderQuantityQuote(TotalQuoteData totalQuoteData);
}
