package com.fentalin.presenter;

/**
 * Loads order quantity quotes for a company, date range and user type.
 */
public interface TotalOrderQtyQuotePresenter {
    void getTotalOrderQuatityQuotes(String companyId, String fromDate, String toDate, String userType);

    void getTodayOrderQuatityQuotes(String companyId, String fromDate, String toDate, String userType);

}
