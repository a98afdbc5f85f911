package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//-----------------------------------------------------------------------------------
final class MainFrameSecondaryListener implements ActionListener
{
    //---------------------------------------------------------------
    MainFrameSecondaryListener(final SeeUMainFrame main) {this.main = main;}

    //---------------------------------------------------------------
    public void actionPerformed(final ActionEvent e) { main.onSecondaryAction(); }

    //---------------------------------------------------------------
    private final SeeUMainFrame main;
}
