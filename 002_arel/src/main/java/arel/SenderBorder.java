package arel;

import java.awt.Color;

import javax.swing.JWindow;

class SenderBorder extends JWindow {
    public SenderBorder() {
        setBackground(Color.red);
        setAlwaysOnTop(true);
    }
}
