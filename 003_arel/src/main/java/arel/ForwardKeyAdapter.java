/*
 * Passes typed and pressed key events, unchanged, to the check-box holder's static handlers.
 * Released keys fall back to KeyAdapter's empty default and are not forwarded.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ForwardKeyAdapter extends KeyAdapter
{
    final CheckBoxHolder owner;
    
    ForwardKeyAdapter(final CheckBoxHolder owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void keyTyped(final KeyEvent keyEvent) {
        CheckBoxHolder.handleTyped(this.owner, keyEvent);
    }
    
    @Override
    public void keyPressed(final KeyEvent keyEvent) {
        CheckBoxHolder.handlePressed(this.owner, keyEvent);
    }
}
