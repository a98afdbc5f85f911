/*
 * Forwards click, press, entry and exit events to static handlers on the owning PhoneHistoryBook.
 * Entry and exit both go to handleHover, and release keeps MouseAdapter's empty default.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneHistoryMouseHandler extends MouseAdapter {
	
	/**
	 * Constructor. 
	 *
	 * @param book reference to owner of this listener
	 */
    PhoneHistoryMouseHandler(
    		final PhoneHistoryBook book) {
    	this.book = book;
    }
    public void mouseClicked(
    		final MouseEvent e) {
    	// There is no try block here, so exceptions from the book's handlers reach the event
    	// dispatcher.
    	PhoneHistoryBook.handleClicked(this.book, e);
    }
    public void mousePressed(
    		final MouseEvent e) {
    	PhoneHistoryBook.handlePressed(this.book, e);
    }
    public void mouseEntered(
    		final MouseEvent e) {
    	PhoneHistoryBook.handleHover(this.book, e);
    }
    public void mouseExited(
    		final MouseEvent e) { 
    	PhoneHistoryBook.handleHover(this.book, e);
    }
    final PhoneHistoryBook book;
}
