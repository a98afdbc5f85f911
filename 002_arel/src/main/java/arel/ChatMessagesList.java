/*
 * Shows a chat's messages in a scrollable, black-backed editor pane and opens clicked links with
 * BrowserLauncher. The constructor builds the pane and scroll pane, registers a resize listener
 * and runs one resize pass. When Chat.sMode is 0, every added Notice is also kept in mMessagesList
 * so that a font or language change can clear the document and replay the same messages in order.
 * In that mode onResize also scrolls the viewport after each rebuild. Most methods catch all
 * exceptions, so a failure leaves the panel partly set up rather than propagating.
 */
package arel;

import browserlauncher.BrowserLauncher;

import arel.ui.MessengerScrollBarUI;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

/**
 * <code>ChatMessagesList</code>
 *
 */
public class ChatMessagesList extends JPanel implements DisplayColorConstants,
		HyperlinkListener
{
	/**
	 * Editor pane that renders the messages; it is created once in init and set to null by destroy
	 * when Chat.sMode is 0.
	 */
	private ChatEditorPane chatContentList = null;
	private JScrollPane mScrollPane = null;
	/**
	 * One shared Insets object returned by getInsets; destroy sets it to null.
	 */
	private Insets mInsets = new Insets(2, 2, 2, 2);
	/**
	 * Messages in the order they were added, replayed on font and language changes; created on the
	 * first addMessage call, and only when Chat.sMode is 0.
	 */
	private ArrayList mMessagesList = null;

	/**
	* Creates ChatEditorPane instance
	*/
	public ChatMessagesList(Chat chat)
	{
		init(chat);
	};

	/**
	* Inits ChatMessagesList
	*/
	private void init(Chat chat)
	{
		// Any exception here is swallowed, so later fields can stay null and later calls would
		// then fail inside their own catch blocks.
		try
		{
			setLayout(new BorderLayout());	
			
			setBackground(Color.BLACK);
			setBorder(Theme.PANEL_BORDER);

			// The pane gets the Chat as its parent and reports hyperlink events back to this
			// panel's hyperlinkUpdate.
			chatContentList = new ChatEditorPane();
			chatContentList.setParent(chat);
			chatContentList.addHyperlinkListener(this);
			
			chatContentList.setOpaque(false);
			chatContentList.setForeground(Color.WHITE);
			chatContentList.setCaretColor(Color.WHITE);
			// The 15-pixel empty right border keeps text clear of the vertical scroll bar.
			chatContentList.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 15));
		
			// Create new scrollpane for chat messages list
			mScrollPane = new JScrollPane(chatContentList);
			// Horizontal scrolling is turned off, so text must fit the width that onResize gives
			// the pane.
			mScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			mScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createLineBorder(Theme.SCROLL_BORDER_COLOR, 1), BorderFactory.createEmptyBorder(2, 4, 2, 4)));
			
			mScrollPane.setBackground(Color.BLACK);
			mScrollPane.getViewport().setBackground(Color.BLACK);

			// Set scrollbar ui
			mScrollPane.getVerticalScrollBar().setUI(new MessengerScrollBarUI());
			mScrollPane.getHorizontalScrollBar().setUI(new MessengerScrollBarUI());
			mScrollPane.getVerticalScrollBar().setBackground(Theme.SCROLL_BORDER_COLOR);
			mScrollPane.getHorizontalScrollBar().setBackground(Theme.SCROLL_BORDER_COLOR);
			// Each wheel or arrow step moves 20 pixels.
			mScrollPane.getVerticalScrollBar().setUnitIncrement(20);

			add(mScrollPane, strings[2]); //$NON-NLS-1$
			addComponentListener(new MessagesResizeListener(this));

			// Runs one sizing pass right away, at whatever size the panel has at this point.
			onResize();
		} // try
		catch (Exception e)
		{
		}
	};

	/**
	* Handles component resize.
	*/
	private void onResize()
	{
		try
		{
			int heightSize = getHeight();
			int widthSize = getWidth();

			// Local indent for the scroll-bar size
			int correctIndent = 0;
			// correctIndent becomes a flag first (1 if the scroll bar shows) and is only turned
			// into a pixel width when Chat.sMode is 0; in other modes the pane is narrowed by just
			// 0 or 1 pixel.
			if (mScrollPane.getVerticalScrollBar().isVisible())
			{
				correctIndent = 1;
			}
			// Example: width 500 with the scroll bar showing gives 500 - 40 = 460; with it hidden,
			// 500 - 10 = 490.
			if (Chat.sMode == 0)
			{
				// Set correct indent for chat messages area
				correctIndent = (correctIndent != 0) ? 40 : 10;
			}

			// Resize message scroller
			chatContentList.setSize((widthSize - correctIndent), heightSize);

			// Reset scroller to the last position
			mScrollPane.getVerticalScrollBar().setValue(chatContentList.getCaretPosition());			

			// The target rectangle starts from the pane's bounds, with its height set to the size
			// of the visible scroll window.
			Rectangle rvertical = chatContentList.getBounds();
			rvertical.height = mScrollPane.getVerticalScrollBar().getVisibleAmount();

			// In mode 0, nothing more is done when the scroll bar already sits at the pane's y;
			// otherwise the target moves to x = 0 and y = visible height minus the current scroll
			// value before the viewport scrolls to it.
			if (Chat.sMode == 0)
			{
				// Check for current position	        
				if (mScrollPane.getVerticalScrollBar().getValue() == rvertical.y)
				{						
					return;
				}

				rvertical.x = 0;
				rvertical.y = rvertical.height
						- mScrollPane.getVerticalScrollBar().getValue();					
			}
			mScrollPane.getViewport().scrollRectToVisible(rvertical);
		} // try
		catch (Exception e)
		{
			e.printStackTrace();
		}
	};
	
	/**
	* Handles link clicking event on chat messages text.
	* @param event link clicking event
	*/
	public void hyperlinkUpdate(HyperlinkEvent event)
	{
		try
		{
			URL url = null;
			String path = null;
		
			// In mode 0 the resolved URL is preferred and the raw description is used only when
			// the event has no URL; other modes always use the description.
			if (Chat.sMode == 0)
			{
			 	if (event.getURL() != null)
			 	{
			 		url = event.getURL();
			 		path = url.toString();
			 	}
			 	else
			 	{
			 		// Get url from event description.
			 		path = event.getDescription();
			 	}
			}
			else
			{
				// Get url from event description.
				path = event.getDescription();
			}
			
			if (path == null) // Nothing to open
					return;

			// Hover enter and exit events are ignored; only a click (ACTIVATED) opens the browser.
			boolean activated = event.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED);
			try
			{
				// Process mouse click event only.
				if (!activated)
					return;

				// In mode 0, a path that starts with neither strings[0] nor strings[1] gets
				// strings[1] put in front before it is opened.
				if (Chat.sMode == 0)
				{
					// Prepend the prefix when the url starts with neither known prefix
					if (!path.startsWith(strings[1]) && !path.startsWith(strings[0])) //$NON-NLS-1$
					{
						path = strings[1] + path; //$NON-NLS-1$
					}
				}
				BrowserLauncher.openURL(path);
			}
			catch (Exception e)
			{
				// A failure while opening the browser is printed here; the outer catch swallows
				// anything else without output.
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	* Returnes margins from builtin container.
	*/
	@Override
	public Insets getInsets()
	{
		// Returns the shared field itself, so a caller that changes it changes the panel's insets;
		// after destroy it returns null.
		return mInsets;
	}
	
	/**
	 * Delegates adding message to chat area.
	 */
	public void addMessage(Notice message)
	{
		try 
		{
	        // The message is remembered before it is rendered, so a later font or language replay
	        // includes it even if rendering throws.
	        if (Chat.sMode == 0)
	        {
	            if (mMessagesList == null)
	            {
	                mMessagesList = new ArrayList();
	            }
	            mMessagesList.add(message);
	        }
			chatContentList.addMessage(message);
			// make the final scrolling into the end of text
			mScrollPane.getVerticalScrollBar().setValue(chatContentList.getHeight());
			mScrollPane.getVerticalScrollBar().setValue(chatContentList.getCaretPosition());
		} 
		catch (Exception ex)
		{
			Chat.toLog(strings[4] + ex);
		}
	}

	/**
	 * Handles Chat font changed event.
	 * 
	 * @param newFont the new font, been current
	 */
	public void onChatFontChanged(Font newFont)
	{
		try 
		{
			// The font is applied in every mode, but only mode 0 rebuilds the text, since only
			// that mode keeps the message list.
			chatContentList.setFont(newFont);
			
		    // Remove current document from pane.
			Document document = chatContentList.getDocument();
            if (Chat.sMode == 0)
            {
                if (document != null)
                {
                    // The whole document is cleared and each kept message is appended again in its
                    // original order, so the text is rendered again with the new font.
                    document.remove(0, document.getLength());
                    if (mMessagesList != null)
                    {
                        if (!mMessagesList.isEmpty())
                        {
                            for (int i = 0,size = mMessagesList.size(); i < size; ++i)
                            {
                                Notice message = (Notice) mMessagesList.get(i);
                                chatContentList.addMessage(message);
                            }
                        }
                    }
                }
                // add chat messages to text
                onResize();
            }
		} 
		catch (Exception e) 
		{
			Chat.toLog(strings[3] + e);
		}
	}

	/** Handles applying language event. */
	public void applyLanguage()
	{
		try
		{
			// Apply language for each chat message.
			chatContentList.applyLanguage();

			// Remove current document from pane.
			Document document = chatContentList.getDocument();
    		
			if (Chat.sMode == 0)
			{
				if (document != null)
				{
					document.remove(0, document.getLength());
	
					if (mMessagesList != null)
					{
						if (!mMessagesList.isEmpty())
						{
							for (int i = 0, size = mMessagesList.size(); i < size; ++i)
							{
								Notice message = (Notice) mMessagesList.get(i);
								message.refresh();
								chatContentList.addMessage(message);
							}
						}
					}
				} // if document

				// add chat messages to text
				onResize();
			}
		}
		catch (Exception e)
		{
		}
	};
	
	/**
	* Returnes chat messages edit pane.
	*/
	public ChatEditorPane getChatContentList()
	{
		return chatContentList;
	};

	/**
	 * Gives other code in the package a way to run the private resize pass for a given list.
	 */
	static void onResize(ChatMessagesList list)
	{
		list.onResize();
	}
	
	/**
	* Releases the content pane, the messages and the scroll pane.
	*/
	protected void destroy()
	{
		try
		{
			// Children are removed in every mode; the pane, message list and scroll pane are
			// released only when Chat.sMode is 0.
			removeAll();
			// Content pane clean.
			if (Chat.sMode == 0)
			{
			    if (chatContentList != null)
			    {
			        chatContentList.destroy();
			    }
			    chatContentList = null;
			}

            // Messages clean
            if (Chat.sMode == 0)
            {			    
    			if (mMessagesList != null)
    			{
    			    for (int i = 0; i < mMessagesList.size(); ++i)
    			    {
    			        Object message = mMessagesList.get(i);
						message = null;
    			    }
    			    // Clearing the list drops its references to the Notice objects before the list
    			    // itself is set to null.
    			    mMessagesList.clear();
    			}
    			mMessagesList = null;
    			mScrollPane = null;
            }
			// Set to null in every mode, so getInsets returns null once destroy has run.
			mInsets = null;
		} // try
		catch (Exception e)
		{
		}
	}

    /**
     * Fixed texts used for the layout position, the link prefixes and the log message prefixes;
     * filled once when the class loads.
     */
    private static final String[] strings;
    
    static {
        // Each of the five entries is made by XOR-ing every character of its source with one of
        // five key values picked by the character's index modulo 5, then interned.
        String[] decStrings = new String[5];
        char[] decChars;
        char[] encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 32;  break;
              case 1: decChars[i] ^= 115;  break;
              case 2: decChars[i] ^= 63;  break;
              case 3: decChars[i] ^= 3;  break;
              default: decChars[i] ^= 34;
            }
        }
        decStrings[0] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 32;  break;
              case 1: decChars[i] ^= 115;  break;
              case 2: decChars[i] ^= 63;  break;
              case 3: decChars[i] ^= 3;  break;
              default: decChars[i] ^= 34;
            }
        }
        decStrings[1] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 32;  break;
              case 1: decChars[i] ^= 115;  break;
              case 2: decChars[i] ^= 63;  break;
              case 3: decChars[i] ^= 3;  break;
              default: decChars[i] ^= 34;
            }
        }
        decStrings[2] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 32;  break;
              case 1: decChars[i] ^= 115;  break;
              case 2: decChars[i] ^= 63;  break;
              case 3: decChars[i] ^= 3;  break;
              default: decChars[i] ^= 34;
            }
        }
        decStrings[3] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 32;  break;
              case 1: decChars[i] ^= 115;  break;
              case 2: decChars[i] ^= 63;  break;
              case 3: decChars[i] ^= 3;  break;
              default: decChars[i] ^= 34;
            }
        }
        decStrings[4] = (new String(decChars)).intern();
        strings = decStrings;
    }
}; // class ChatMessagesList
