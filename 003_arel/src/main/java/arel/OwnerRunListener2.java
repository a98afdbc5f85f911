/*
 * Calls runAction on its ActionPanel4 for every action event, passing the panel itself.
 */
package arel;

class OwnerRunListener2 implements java.awt.event.ActionListener {
    
    final ActionPanel4 mn;
    
    OwnerRunListener2(ActionPanel4 ao)
    {
        mn = ao;
    }
    
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        mn.runAction(mn);
    }
}
