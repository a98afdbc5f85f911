/*
 * Hides a VCNotifyWindow when it fires. If the window's inside component is showing and the mouse
 * is over it, the owner's enter timer is restarted after hiding.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NotifyWindowHideListener implements ActionListener
{
    protected NotifyWindowHideListener(VCNotifyWindow notifier){
        owner = notifier;        
    }
    public void actionPerformed(ActionEvent e){
        try{
            if(VCNotifyWindow.getVCNotifyInsideComponent(owner) != null){
                if(VCNotifyWindow.getVCNotifyInsideComponent(owner).isShowing()){
                    owner.setVisible(false);      
                    // The enter timer restarts only while the pointer is still over the inside
                    // component; otherwise the window just stays hidden.
                    if(!VCNotifyWindow.getVCNotifyInsideComponent(owner).isMouseOver()) return;
                    
                    owner.enterTimer.restart(); 
                    return;
                }
            }
            owner.setVisible(false);
                
        }catch(Exception ex){}        
    }
    
    final VCNotifyWindow owner;
}
