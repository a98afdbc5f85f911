package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//---------------------------------------------------------
class PhoneAreaActionListener2 implements ActionListener
{
    //------------------------------
    PhoneAreaActionListener2(final PhoneArea tab) {this.tab = tab;}

    //------------------------------
    public void actionPerformed(final ActionEvent e) {tab.onAction();}

    //------------------------------
    private final PhoneArea tab;
}
