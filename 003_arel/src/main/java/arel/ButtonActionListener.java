/*
 * Forwards every action event to ActionHost2.handleButtonAction with the host given at
 * construction, ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener
{       
    final ActionHost2 host;
    
    ButtonActionListener(ActionHost2 p)
    {
        this.host = p;
    }

    public void actionPerformed(ActionEvent e)
    {
    	ActionHost2.handleButtonAction(this.host);
    }
}
