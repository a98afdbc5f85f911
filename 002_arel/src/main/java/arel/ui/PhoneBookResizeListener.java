package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

//----------------------------------------------------------
class PhoneBookResizeListener extends ComponentAdapter
{
    //--------------------------------------------------------
    PhoneBookResizeListener(final PhoneBook tab) {this.tab = tab;}

    //--------------------------------------------------------
    public void componentResized(final ComponentEvent e) {tab.resize();}

    //--------------------------------------------------------
    private final PhoneBook tab;
}
