/*
 * Forwards every action event, such as a button press, to the owning MainWindow's onButtonAction
 * method.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener10 implements ActionListener
{

    final MainWindow owner;

    ButtonActionListener10(MainWindow window)
    {
        owner = window;
    }

    public void actionPerformed(ActionEvent evt)
    {
        owner.onButtonAction();
    }
}
