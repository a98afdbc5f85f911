/*
 * Ties an EmailListStub subclass to the main frame it was created for, adding no behaviour of its
 * own.
 */
package arel.ui;

import arel.EmailListStub;

class MainFrameHelper extends EmailListStub {
    final SeeUMainFrame frame;

    MainFrameHelper(SeeUMainFrame frame) {
        this.frame = frame;
    }
}
