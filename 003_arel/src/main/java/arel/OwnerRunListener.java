package arel;

class OwnerRunListener implements java.awt.event.ActionListener {
    
    final ActionHandler mn;
    
    OwnerRunListener(ActionHandler ao)
    {
        mn = ao;
    }
    
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        mn.runAction( mn );
    }
}
