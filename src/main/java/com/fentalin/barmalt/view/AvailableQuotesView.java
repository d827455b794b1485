/*
 * Callback for receiving the available quote items, on top of BaseView's progress and error hooks.
 */
package com.fentalin.barmalt.view;

import com.fentalin.model.availablequotes.AvailableQuoteDataItem;

import java.util.List;

public interface AvailableQuotesView extends BaseView{

    void setAvailableQuotes(List<AvailableQuoteDataItem> availableQuoteDataItem);

}
