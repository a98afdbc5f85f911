package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//-------------------------------------------------------------------
final class MainFrameUpdateListener2 implements ActionListener
{
    //-------------------------------------------------------------------
    MainFrameUpdateListener2(final SeeUMainFrame mainFrame) {this.mainFrame = mainFrame;}

    //-------------------------------------------------------------------
    public void actionPerformed(final ActionEvent e) { mainFrame.onUpdateAction(); }

    //-------------------------------------------------------------------
    private final SeeUMainFrame mainFrame;
}
