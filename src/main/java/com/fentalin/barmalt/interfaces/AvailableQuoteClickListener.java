package com.fentalin.barmalt.interfaces;

/**
 * Receives the position of the tapped row in a quote list.
 */
public interface AvailableQuoteClickListener {
    void onClickAvailableQuote(int position);
}
