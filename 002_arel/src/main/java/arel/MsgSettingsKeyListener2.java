/*
 * Handles keys while the Cancel button of MsgSettings has focus: left arrow moves focus to Save,
 * right arrow deselects Cancel and hands focus to the settings list, and Enter triggers the cancel
 * action.
 */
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
            if(nLFLAG || MsgSettings.getBtnCancel(settings).hasFocus()) {
	            // Key code 37 is KeyEvent.VK_LEFT and 39 below is KeyEvent.VK_RIGHT; a nonzero
	            // SettingsPanel.guardFlag makes each test true, so the first branch runs for any
	            // key.
	            if(nLFLAG || keyevent.getKeyCode() == 37) {
	            	MsgSettings.getBtnSave(settings).requestFocus();
	                return;
	            }
	            if(nLFLAG || keyevent.getKeyCode() == 39) {
	            	MsgSettings.getBtnCancel(settings).setSelected(false);
	            	MsgSettings.getSettingsListPanel(settings).fireFocusOnList();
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
            if(nLFLAG || MsgSettings.getBtnCancel(settings).hasFocus()) {
	            // The check is on the typed character, not a key code, because keyTyped reports
	            // characters and Enter arrives as a newline.
	            if(nLFLAG || keyevent.getKeyChar() == '\n') {
	            	MsgSettings.onCancelClicked(settings);
	                return;
	            }
            }
            return;
        } catch(Exception _ex) {
            return;
        }
    }
    
}
