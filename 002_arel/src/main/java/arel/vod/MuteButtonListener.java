/*
 * Toggles the camera mute state kept on the controller panel. It flips the flag, tells the parent
 * view to mute or unmute video, swaps the camera button's UI, and then sets a translated tooltip
 * matching the new state. The tooltip strings come from a table built once when the class loads.
 */
package arel.vod;

import arel.LanguageManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MuteButtonListener implements ActionListener{
    
    final VodControllerPanel panel;

    // tooltip resource keys and their fallback texts, kept encoded
    private static final String[] TEXTS = new String[4];

    static {
    	String[] encoded = {"", "", "", ""};
    	for(int n = 0; n < encoded.length; n++){
    		char[] chars = encoded[n].toCharArray();
    		// Each character is XORed with a key picked by its position modulo 5, so the same five
    		// keys repeat along the string, and applying the same XOR again restores the input.
    		for(int i = 0; i < chars.length; i++){
    			int key;
    			switch(i % 5){
    				case 0:
    					key = 7;
    					break;
    				case 1:
    					key = 87;
    					break;
    				case 2:
    					key = 68;
    					break;
    				case 3:
    					key = 27;
    					break;
    				default:
    					key = 91;
    					break;
    			}
    			chars[i] = (char) (chars[i] ^ key);
    		}
    		TEXTS[n] = new String(chars).intern();
    	}
    }
    
    MuteButtonListener(VodControllerPanel panel){
    	this.panel = panel;
    }
    
    public void actionPerformed(ActionEvent e) {
    	try{
    		if(!panel.mCameraMuted){
    			panel.mCameraMuted = true;
    			panel.mVodParent.muteVideo(panel.mCameraMuted);
    			panel.btnCamera.setUI(panel.mBtnCameraMutedUI);
    		}else{
    			panel.mCameraMuted = false;
    			panel.mVodParent.muteVideo(panel.mCameraMuted);
    			panel.btnCamera.setUI(panel.mBtnCameraUI);

    			 panel.mCameraMuted = false;
    		}
    		String s = "";
    		LanguageManager langManager = LanguageManager.getInstance();
    		if(panel.mCameraMuted){
    			s = langManager.translate(TEXTS[0], panel.getApplicationKey());
    			// A null or blank translation falls back to this table entry for the muted state,
    			// and the unmuted branch below does the same with a different entry.
    			if(s==null || s.trim().length()==0){
    				s = TEXTS[3];
    			}
    		}else{
    			s = langManager.translate(TEXTS[1], panel.getApplicationKey());
    			if(s==null || s.trim().length()==0){
    				s = TEXTS[2];
    			}
    		}
    		panel.btnCamera.setToolTipText(s);
    	}catch(Exception ex){
    	}
    }
}
