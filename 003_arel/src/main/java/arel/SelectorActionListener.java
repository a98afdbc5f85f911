package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectorActionListener implements ActionListener {

    final ToggleModel target;
    final MainWindow outer;

    SelectorActionListener(MainWindow mainwindow, ToggleModel togglemodel) {
        outer = mainwindow;
        target = togglemodel;
    }

    public void actionPerformed(ActionEvent actionevent) {
        target.setState((short) 0);
    }
}
