/*
 * Submits the owner when Enter arrives as a typed newline while the owner's input field has focus;
 * any exception from submitting is swallowed.
 */
package arel;

class EnterKeyListener5 extends java.awt.event.KeyAdapter {
    
    final InputPanel2 owner;
    
    EnterKeyListener5( InputPanel2 ao )
    {
        owner = ao;
    }
    
    public void keyTyped(java.awt.event.KeyEvent evt) {
        try {
            if (owner.getInputField(owner).hasFocus() && evt.getKeyChar() == '\n')
                owner.submit(owner);
        } catch (Exception anyExcp) {
        }
    }
}
