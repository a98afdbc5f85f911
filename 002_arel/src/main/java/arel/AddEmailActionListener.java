/*
 * Action listener that calls AddEmailContent.removeSelected on its stored content each time the
 * action fires, ignoring the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddEmailActionListener
    implements ActionListener
{

    AddEmailActionListener(AddEmailContent content)
    {
        this.content = content;
    }

    public void actionPerformed(ActionEvent arg0)
    {
        AddEmailContent.removeSelected(content);
    }

    final AddEmailContent content;
}
