/*
 * Submits the owning panel when Enter arrives as a typed newline while its input field has focus;
 * exceptions from submit are swallowed.
 */
package arel;

class EnterSubmitListener extends java.awt.event.KeyAdapter {
    
    final ClickablePanel owner;
    
    EnterSubmitListener( ClickablePanel ao )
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
