/*
 * Mouse handler that makes a link line message act like a link. While the message is a link and
 * its line is enabled, moving over the text rectangle shows a hand cursor and moving off restores
 * the default. Releasing the button inside the rectangle fires the stored action listener and
 * counts a click. Cursors go to the line's message parent when it has one, else to the line
 * itself. Exceptions are printed and the event is dropped.
 */
package arel.ui;

import arel.ClickCounterAdapter;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

@SuppressWarnings("deprecation")
class LineMessageMouseHandler
extends ClickCounterAdapter
implements MouseMotionListener
{
	private final LineMessage message;
	/**
	 * These two fields are not final so that clearReferences can drop them.
	 */
	private ActionListener actionListener = null;
	private LineMessage messageLine = null;

	LineMessageMouseHandler(
			LineMessage message,
			ActionListener actionListener,
			LineMessage messageLine)
	{
		super();
		this.message = message;
		try
		{
			this.actionListener = actionListener;
			this.messageLine = messageLine;
		}
		catch(Exception ex)
		{ex.printStackTrace();}
	}

	
	@Override  
	public void mouseReleased(java.awt.event.MouseEvent event)
	{                    
		// Check if we can interact with message
		try
		{
			if (!LineMessage.isLinkMessage(message)) return;
			if (!messageLine.isEnabled()) return;
			// Only releases whose point lies inside the message's text rectangle count as clicks.
			if (!LineMessage.getStrRect(message).contains(event.getPoint())) return;
			if (actionListener == null) return;		
		
			// The listener always gets a null event, so it must not read its argument.
			actionListener.actionPerformed(null); 
			// A click is counted only after the listener returns without throwing.
			super.incrementClicks();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
 
	@Override
	public void mouseDragged(MouseEvent e)
	{
	}
	
	@Override
	public void mouseMoved(MouseEvent event)
	{
		// Check if we can interact with message
		try
		{
			if (!LineMessage.isLinkMessage(message)) return;
			if (!messageLine.isEnabled()) return;
		
			// A hand cursor shows only while the pointer is over the text rectangle; anywhere else
			// on the line it goes back to the default.
			if (LineMessage.getStrRect(message).contains(event.getPoint())) 
			{
				if (messageLine.getMessageParent() != null)
					messageLine.getMessageParent().
						setCursor(LineMessage.getHandCursor(message)); 
				else
					messageLine.setCursor(LineMessage.getHandCursor(message));
			}
			else
			{
				if (messageLine.getMessageParent() != null)
					messageLine.getMessageParent().setCursor(LineMessage.getDefaultCursor(message)); 
				else
					messageLine.setCursor(LineMessage.getDefaultCursor(message));
			} 
		}
		catch (Exception ex)
		{ex.printStackTrace(); }
	}

	@Override 
	protected void finalize() throws Throwable
	{
		try
		{
			// The references are cleared before super.finalize, which still runs if clearing
			// throws.
			clearReferences();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void clearReferences()
	{
		// Drop references to the listener and the message line
		try
		{
			actionListener = null;
			messageLine = null;
		}
		catch (Exception ex)
		{}
	}

	@Override
	public void mouseExited(MouseEvent event)
	{
		// Check if we can interact with message
		try
		{
			// Leaving resets the cursor without checking whether the line is enabled, so a
			// disabled line still loses a hand cursor.
			if (!LineMessage.isLinkMessage(message)) return;
		
			if (messageLine.getMessageParent() != null)
				messageLine.getMessageParent().setCursor(LineMessage.getDefaultCursor(message)); 
			else
				messageLine.setCursor(LineMessage.getDefaultCursor(message));
		}
		catch (Exception ex)
		{ex.printStackTrace(); }
	}
}
