/*
 * Calls the typing area's sendMessage on every action event, and also keeps the chat window passed
 * in at construction.
 */
package arel;

import arel.Chat.ChatTextWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TypingAreaActionListener
	implements ActionListener
{	
	final ChatTextWindow chatWindow;
 
	final TypingArea typingArea;

	TypingAreaActionListener(final TypingArea typingArea, final ChatTextWindow chatWindow)
	{	
		this.typingArea = typingArea;
		this.chatWindow = chatWindow;
	}

	public void actionPerformed(ActionEvent e)
	{	
		typingArea.sendMessage();
	}	
}
