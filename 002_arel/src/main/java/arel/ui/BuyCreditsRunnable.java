/*
 * Runnable that asks the object returned by SeeUApplication.m() to handle a buy-credits click, and
 * swallows any exception that call throws.
 */
package arel.ui;

import arel.SeeUApplication;

class BuyCreditsRunnable implements Runnable {

    public void run() {
        try {
            SeeUApplication.m().onBuyCreditsClicked();
        } catch (Exception ignored) { }
    }

    final ContactEditor editor;

    BuyCreditsRunnable(ContactEditor contacteditor) {
        editor = contacteditor;
    }

}
