package com.fentalin.presenter;

/**
 * Loads order quantity quotes for a user and date range.
 */
public interface TotalOrderQtyQuotePresenter {
    void getTotalOrderQuatityQuotes(String userId, String token, String startDate, String endDate);

    void getTodayOrderQuatityQuotes(String userId, String token, String startDate, String endDate);

}
