package arel;

import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;

import os.ui.Safari;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A dialog window with the IM application tip of the day help page.
 * 
 * 
 */
class TipOfTheDayWindow extends JDialog
{
	/**
	 * Dialog's close button.
	 */
	private MessengerButton btnClose = null;
	/**
	 * Embedded Web browser.
	 */
	protected Safari mWebBrowser = null;

        /**
         * Path of a tip-of-the-day page to be loaded in this dialog
         * window.
         */
	private String path = null;
        
        /**
         * Indicates if page load was already performed
         */
        private boolean mLoadedTipOfTheDayePageDone = false;
        
        private final static String[] decodedStrings;
    static {
		StringBuilder sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string0=sb.toString().intern();
		sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string1=sb.toString().intern();
		sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string2=sb.toString().intern();
		sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string3=sb.toString().intern();
		sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string4=sb.toString().intern();
		sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string5=sb.toString().intern();
		sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string6=sb.toString().intern();
		sb = new StringBuilder("");
		for (int x = 0, i= sb.length(); x < i; x++) {
			sb.setCharAt(x, (char)(sb.charAt(x) ^ (x % 5 == 0 ? 's' : x % 5 == 1 ? '{' : x % 5 == 2 ? '~' : x % 5 == 3 ? '-' : 17) ));
		}
		String string7=sb.toString().intern();
		decodedStrings = new String[] {string0,string1,string2,string3,string4,string5,string6,string7};
    }
	/**
	 * The constructor of the TipOfTheDay window.
	 * 
	 * @param language	- The language in which the page should be displayed
	 * @param weekDay	- The Day of the week which will be displayed
	 */
	public TipOfTheDayWindow(String language, int weekDay) {
		super((JFrame)null);
		
	    try {
            //set the dialog properties
            setTitle(decodedStrings[3]);

            //save the file path
            path = AppConfig2.baseUrl + decodedStrings[6] + language + decodedStrings[2] + weekDay;

            //set the dialog properties
            this.setBounds((GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode().getWidth() - 725) / 2,
            		(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode().getHeight() - 448) / 2 - 30, 725, 448);
            setResizable(false);
            setModal(false);

            //set the content pane layout
            ((JPanel)getContentPane()).setLayout(new BorderLayout());

            //set close button panel
            JPanel buttonsPanel = new RButtonPanel();
            buttonsPanel.setPreferredSize(new Dimension(725, 26));
            buttonsPanel.setSize(725, 26);

            btnClose = new MessengerButton(decodedStrings[7], decodedStrings[1], decodedStrings[0]);
            btnClose.setPreferredSize(new Dimension(73, 21));
            btnClose.setSize(73, 21);
            btnClose.addActionListener(new CloseActionListener2(this));
            btnClose.setEnabled(false);
            
            ((RButtonPanel)buttonsPanel).addButton(btnClose);
            ((JPanel)getContentPane()).add(buttonsPanel, decodedStrings[4]);
            //create web browser
			mWebBrowser = new TipOfTheDayWindowBrowser(this);
			
            //add the web browser to dialog's content pane
            ((JPanel)getContentPane()).add(mWebBrowser, decodedStrings[5]);

			mWebBrowser.setBounds(0, 0, 725, 422);

            //set the file path to be browsed
           
            mWebBrowser.setUrl(path);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
	}

	/**
	 * Tells whether the page of the given window was already loaded.
	 */
	static boolean isPageLoadDone(TipOfTheDayWindow window) {
		return window.mLoadedTipOfTheDayePageDone;
	}

	/**
	 * Marks the page of the given window as loaded and returns the new state.
	 */
	static boolean setPageLoadDone(TipOfTheDayWindow window, boolean done) {
		window.mLoadedTipOfTheDayePageDone = done;
		return done;
	}

	/**
	 * Returns the close button of the given window.
	 */
	static MessengerButton getCloseButton(TipOfTheDayWindow window) {
		return window.btnClose;
	}
}
