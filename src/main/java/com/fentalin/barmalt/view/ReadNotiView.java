/*
 * Single no-argument callback for a successful read; it does not extend BaseView.
 */
package com.fentalin.barmalt.view;

public interface ReadNotiView {
    void onSuccessfullRead();
}
