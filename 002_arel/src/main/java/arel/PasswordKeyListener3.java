/*
 * Tracks typing in the LoginPanel password field. keyPressed asks LoginPanel.consume whether the
 * key should be swallowed and stores that answer; keyTyped then consumes that key, or on the first
 * real character switches the echo character to '*'. keyReleased re-reads the field, updates
 * isEnteredPassword, fires data-updated or data-removed, and passes Enter on to the email account
 * item.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PasswordKeyListener3 extends KeyAdapter {
	 final LoginPanel panel;
    
    PasswordKeyListener3(LoginPanel logpanel) {
        panel = logpanel;
    }
    
	 public void keyTyped(KeyEvent e) {
		 boolean nLFLAG = LoginPanel.sFlag != 0;
	        try {
	            // Depends on keyPressed having stored the consume decision for this same key,
	            // since typed events follow pressed ones.
	            boolean passwordKeyCunsumed = panel.isPasswordKeyConsumed();
	            if(nLFLAG || passwordKeyCunsumed) {
	            	 e.consume();
	                 return;
	            }

	            // Once a password has been entered the echo character is already set, so it is not
	            // set again.
	            passwordKeyCunsumed = panel.isEnteredPassword;
	            if(nLFLAG || passwordKeyCunsumed) {
	            	return;
	            }

	            LoginPanel.getPassword(panel).setEchoChar('*');
	            panel.isEnteredPassword = true;
	        } catch(Exception ex) {
	        }
	    }

	    public void keyPressed(KeyEvent e) {
	        try {
	            boolean passwordKeyCunsumed = LoginPanel.consume(panel, e);
	            LoginPanel.setPasswordKeyConsumed(panel, passwordKeyCunsumed);
	        } catch(Exception ex) {
	            ex.printStackTrace();
	        }
	    }

	    public void keyReleased(KeyEvent e) {
	    	boolean nLFLAG = LoginPanel.sFlag != 0;
	        try {
	            // A key that consume accepts only resets the stored flag, so the following key
	            // starts without a stale consume decision.
	            if(nLFLAG || LoginPanel.consume(panel, e)) {
	            	LoginPanel.setPasswordKeyConsumed(panel, false);
	                return;
	            }

	            String pass = String.valueOf(LoginPanel.getPassword(panel).getPassword());
	            if(nLFLAG || pass != null && pass.trim().length() != 0) {
	                panel.isEnteredPassword = true;
	                panel.fireDataUpdated();
	            } else {
	                panel.fireDataRemoved();
	                panel.isEnteredPassword = false;
	            }

	            if(nLFLAG) {
	                panel.isEnteredPassword = true;
	                panel.fireDataUpdated();
	            }

	            // Enter is forwarded only after the data events above have fired, and only when an
	            // email account item is present.
	            if(e.getKeyCode() == KeyEvent.VK_ENTER) {
	                EmailAccountItem accont = LoginPanel.getEmailAccountItem(panel);
	                if(nLFLAG || accont != null) {
	                	accont = LoginPanel.getEmailAccountItem(panel);
	                	accont.occurEnterKeyEvent();
	                }
	            }
	        } catch(Exception ex) {
	        }
	    }
}
