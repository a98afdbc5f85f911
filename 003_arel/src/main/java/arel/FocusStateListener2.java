/*
 * Mirrors component focus onto the owning model, setting its focused flag true when focus arrives
 * and false when it leaves.
 */
package arel;

class FocusStateListener2 implements java.awt.event.FocusListener {
    final ContentModel owner;
    
    FocusStateListener2(ContentModel ao)
    {
        owner = ao;
    }
    
    public void focusGained(java.awt.event.FocusEvent event) {
        owner.setFocused(true);
    }
    
    public void focusLost(java.awt.event.FocusEvent event) {
        owner.setFocused(false);
    }
}
