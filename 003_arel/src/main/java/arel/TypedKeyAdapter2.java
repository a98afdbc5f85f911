/*
 * Forwards typed keys to the input controller's static handler together with the controller's
 * current state, which is read fresh for each key.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TypedKeyAdapter2 extends KeyAdapter
{
    final InputController owner;
    
    TypedKeyAdapter2(final InputController owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void keyTyped(final KeyEvent keyEvent) {
        InputController.handleKey(this.owner, keyEvent, InputController.getState(this.owner));
    }
}
