/*
 * Text field that notifies its ActionTarget2 owner through the static onPaste method once each
 * paste has been inserted.
 */
package arel;

import javax.swing.JTextField;

class PasteAwareField2 extends JTextField
{
    final /* synthetic */ ActionTarget2 owner;
    final /* synthetic */ CommandComponent context;
    
    PasteAwareField2(final ActionTarget2 owner, final CommandComponent context) {
        super();
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public void paste() {
        super.paste();
        ActionTarget2.onPaste(this.owner);
    }
}
