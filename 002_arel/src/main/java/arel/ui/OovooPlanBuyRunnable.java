/*
 * Runnable that asks the object returned by SeeUApplication.m() to handle a my-plan click, and
 * swallows any exception that call throws.
 */
package arel.ui;

import arel.SeeUApplication;

class OovooPlanBuyRunnable implements Runnable {

    public void run() {
        try {
            SeeUApplication.m().onMyPlanClicked();
        } catch (Exception ignored) { }
    }

    final ContactEditor editor;

    OovooPlanBuyRunnable(ContactEditor contacteditor) {
        editor = contacteditor;
    }
}
