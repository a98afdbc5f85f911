package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener
{       
    final ActionHandler panel;
    
    RefreshActionListener(ActionHandler l)
    {
        this.panel = l;
    }

    /**
     * Delegates to ActionHandler.refresh. Exceptions propagate.
     */
    public void actionPerformed(ActionEvent e)
    {
    	ActionHandler.refresh(this.panel);
    }
}
