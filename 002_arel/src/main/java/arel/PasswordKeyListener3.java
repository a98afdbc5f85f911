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
	            boolean passwordKeyCunsumed = panel.isPasswordKeyConsumed();
	            if(nLFLAG || passwordKeyCunsumed) {
	            	 e.consume();
	                 return;
	            }

	            passwordKeyCunsumed = panel.isEnteredPassword;
	            if(nLFLAG || passwordKeyCunsumed) {
	            	return;
	            }

	            LoginPanel._access$200(panel).setEchoChar('*');
	            panel.isEnteredPassword = true;
	        } catch(Exception ex) {
	        }
	    }

	    public void keyPressed(KeyEvent e) {
	        try {
	            boolean passwordKeyCunsumed = LoginPanel._access$400(panel, e);
	            LoginPanel._access$302(panel, passwordKeyCunsumed);
	        } catch(Exception ex) {
	            ex.printStackTrace();
	        }
	    }

	    public void keyReleased(KeyEvent e) {
	    	boolean nLFLAG = LoginPanel.sFlag != 0;
	        try {
	            if(nLFLAG || LoginPanel._access$400(panel, e)) {
	            	LoginPanel._access$302(panel, false);
	                return;
	            }

	            String pass = String.valueOf(LoginPanel._access$200(panel).getPassword());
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

	            if(e.getKeyCode() == KeyEvent.VK_ENTER) {
	                EmailAccountItem accont = LoginPanel._access$100(panel);
	                if(nLFLAG || accont != null) {
	                	accont = LoginPanel._access$100(panel);
	                	accont.occurEnterKeyEvent();
	                }
	            }
	        } catch(Exception ex) {
	        }
	    }
}
