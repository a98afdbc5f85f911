/*
 * Mouse motion listener that hands each pointer move to the history book's handleMouseMoved; drags
 * are not forwarded.
 */
package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PhoneHistoryBookMouseMotionListener extends MouseMotionAdapter {

    PhoneHistoryBookMouseMotionListener(PhoneHistoryBook phonehistorybook) {
        super();
        historyBook = phonehistorybook;
    }

    @Override
    public void mouseMoved(MouseEvent mouseevent) {
        historyBook.handleMouseMoved(mouseevent);
    }

    final PhoneHistoryBook historyBook;
}
