package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <p>Titre : ChatHistoryKeyListener</p>
 * <p>Description : KeyListener for text input in ChatHistoryResultsPanel</p>
 */

class ChatHistoryKeyListener extends KeyAdapter {
	final ChatHistoryResultsPanel panel;

	ChatHistoryKeyListener(ChatHistoryResultsPanel panel) {
		this.panel = panel;
	}

	@Override
    public void keyPressed(KeyEvent ke){
		try {
			if(ke.isAltDown()) {
				ke.consume();
			}
		}catch(Exception e) { /* isolate the program from any exception */ }
	}

	@Override
    public void keyReleased(KeyEvent ke){
		try {
			if(ke.isAltDown()) {
				ke.consume();
			}
			
			String text = panel.searchText.getText();
			if(text!=null) {
				text = text.trim();
				if(text.length()>0) {
					panel.startSearchTimer.restart();
					return;
				}
			}
			panel.startSearchTimer.stop();
			
		}catch(Exception e) { /* isolate the program from any exception */ }
	}

	@Override
    public void keyTyped(KeyEvent ke){
		try {
			if(ke.isAltDown()) {
				ke.consume();
			}
		}catch(Exception e) { /* isolate the program from any exception */ }
	}
}
