package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetPerformListener implements ActionListener {

    final ActionTarget target;
    final MainWindow outer;

    TargetPerformListener(MainWindow mainwindow, ActionTarget actiontarget) {
        outer = mainwindow;
        target = actiontarget;
    }

    public void actionPerformed(ActionEvent actionevent) {
        target.perform((short) 1);
    }
}
