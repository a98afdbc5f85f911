/*
 * A password field whose paste override does nothing, so pasting inserts no text.
 */
package arel;

import javax.swing.JPasswordField;

class NonPastingPasswordField extends JPasswordField
{
    final ImageHost2 owner;

    NonPastingPasswordField(ImageHost2 host)
    {
        super();
        this.owner = host;
    }

    public void paste()
    {
    }
}
