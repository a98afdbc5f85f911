/*
 * Calls runAction on its ActionPanel2 for every action event, passing the panel itself.
 */
package arel;

class OwnerRunListener implements java.awt.event.ActionListener {
    
    final ActionPanel2 mn;
    
    OwnerRunListener(ActionPanel2 ao)
    {
        mn = ao;
    }
    
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        mn.runAction( mn );
    }
}
