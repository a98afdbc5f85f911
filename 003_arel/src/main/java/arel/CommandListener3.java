/*
 * Relays any action event to the static apply routine of the options panel it was built with; the
 * event is unused.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandListener3 implements ActionListener
{
    final OptionsPanel3 owner;
    
    CommandListener3(final OptionsPanel3 owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        OptionsPanel3.apply(this.owner);
    }
}
