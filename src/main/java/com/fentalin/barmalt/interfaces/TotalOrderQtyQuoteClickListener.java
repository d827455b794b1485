package com.fentalin.barmalt.interfaces;

/**
 * Receives the position of the tapped row in the order quantity list.
 */
public interface TotalOrderQtyQuoteClickListener {
    void onClickQuote(int pos);
}
