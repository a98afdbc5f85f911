/*
 * Handles keys in a chat input pane. Ordinary typed characters update typing state kept on the
 * BackgroundHost panel. Enter either submits the message or, with Shift or Meta held, inserts a
 * line break.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JEditorPane;
import javax.swing.text.Document;

class ChatKeyListener extends KeyAdapter {
	ChatKeyListener(ChatInputPanel chatinputpanel, ChatOwner chatowner) {
		this.inputPanel = chatinputpanel;
		this.chatOwner = chatowner;
	}

	public void keyTyped(KeyEvent evt) {
		try {
			if (evt.getKeyChar() != '\n') {
				BackgroundHost.recordTime(inputPanel.owner.panel, System.currentTimeMillis());
				// When no typing session exists, both flags are set. Unless trackAll is on, the
				// method then returns before the typing flag can be cleared below.
				if (!BackgroundHost.hasTypingSession(inputPanel.owner.panel)) {
					BackgroundHost.setTyping(inputPanel.owner.panel, true);
					BackgroundHost.setComposing(inputPanel.owner.panel, true);
					if (!BackgroundHost.trackAll) {
						return;
					}
				}
				if (BackgroundHost.isTyping(inputPanel.owner.panel)) {
					BackgroundHost.setTyping(inputPanel.owner.panel, false);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void keyPressed(KeyEvent evt) {
		try {
			int keyCode = evt.getKeyCode();
			// Enter's key code equals '\n' (10), so any other key returns without being consumed.
			if (keyCode != '\n') {
				return;
			}
			// Shift+Enter or Meta+Enter adds a newline at the end of the document instead of at
			// the caret.
			if (evt.isShiftDown() || evt.isMetaDown()) {
				evt.consume();
				String inputText = ((JEditorPane) evt.getSource()).getText();
				inputText = inputText + "\n";
				Document document = ((JEditorPane) evt.getSource()).getDocument();
				if (document != null) {
					document.insertString(document.getLength(), "\n", null);
				}
				return;
			}
			// Consuming the event stops the pane inserting its own newline. Submission happens
			// only while the send button is enabled.
			evt.consume();
			if (BackgroundHost.getSendButton(inputPanel.owner.panel).isEnabled()) {
				ChatInputPanel.submitFrom(inputPanel);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	final ChatInputPanel inputPanel;
	final ChatOwner chatOwner;
}
