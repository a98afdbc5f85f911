package arel;

class KeyPressHandler extends java.awt.event.KeyAdapter {
    
    final ControlPanel owner;
    
    KeyPressHandler(ControlPanel ao)
    {
        owner = ao;
    }
    
    public void keyPressed(java.awt.event.KeyEvent evt) {
        owner.handleKeyPressed(owner, evt);
    }
}
