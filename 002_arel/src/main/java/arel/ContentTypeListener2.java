/*
 * Action listener that sets the list's call content type to the short value 2 on every action
 * event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentTypeListener2 implements ActionListener {
    final MVCList list;

    ContentTypeListener2(MVCList list) {
        this.list = list;
    }

    public void actionPerformed(ActionEvent e) {
        list.setTypeContentCalls((short) 2);
    }
}
