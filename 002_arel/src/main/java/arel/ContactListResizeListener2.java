/*
 * On each resize, tells the contact list's model to resize its renders to the view's height and
 * the list's width, then repaints the list.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ContactListResizeListener2 extends ComponentAdapter {
    final JContactViewList list;

    ContactListResizeListener2(JContactViewList list) {
        super();
        this.list = list;
    }

    public void componentResized(ComponentEvent event) {
        JContactViewList.getModel(list).resizeRenders(JContactViewList.getView(list).getHeight(), list.getWidth());
        list.repaint();
    }
}
