/*
 * Listens for an action event and responds by passing its stored Dialog to the static Dialog.close
 * method.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder7 implements ActionListener
{
    final /* synthetic */ Dialog owner;
    
    ActionForwarder7(final Dialog owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        Dialog.close(this.owner);
    }
}
