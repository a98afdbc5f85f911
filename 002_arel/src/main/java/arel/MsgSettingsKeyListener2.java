package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgSettingsKeyListener2 extends KeyAdapter {
    final MsgSettings settings;
    
    MsgSettingsKeyListener2(MsgSettings msgsettings) {
        settings = msgsettings;
    }
    
    public void keyPressed(KeyEvent keyevent) {
    	boolean nLFLAG = SettingsPanel.guardFlag != 0;
        try {
            if(nLFLAG || MsgSettings._access$400(settings).hasFocus()) {
	            if(nLFLAG || keyevent.getKeyCode() == 37) {
	            	MsgSettings._access$300(settings).requestFocus();
	                return;
	            }
	            if(nLFLAG || keyevent.getKeyCode() == 39) {
	            	MsgSettings._access$400(settings).setSelected(false);
	            	MsgSettings._access$600(settings).fireFocusOnList();
	            	return;
	            }
            }
            return;
        } catch(Exception _ex) {
            return;
        }
    }

    public void keyTyped(KeyEvent keyevent) {
    	boolean nLFLAG = SettingsPanel.guardFlag != 0;
    	try {
            if(nLFLAG || MsgSettings._access$400(settings).hasFocus()) {
	            if(nLFLAG || keyevent.getKeyChar() == '\n') {
	            	MsgSettings._access$500(settings);
	                return;
	            }
            }
            return;
        } catch(Exception _ex) {
            return;
        }
    }
    
}
