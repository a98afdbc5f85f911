package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewStateListener implements ActionListener {

    final ContactViewListener target;
    final ActionHandler outer;

    ViewStateListener(ActionHandler mainwindow, ContactViewListener togglemodel) {
        outer = mainwindow;
        target = togglemodel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        target.setView((short) 0);
    }
}
