package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandHandlerActionListener implements ActionListener
{       
    final CommandHandler handler;
    
    CommandHandlerActionListener(CommandHandler m)
    {
        this.handler = m;
    }

    /**
     * Delegates to CommandHandler.performCommand. Exceptions propagate.
     */
    public void actionPerformed(ActionEvent e)
    {
    	CommandHandler.performCommand(this.handler);
    }
}
