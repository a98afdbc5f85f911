/*
 * Adapts the main frame to the contact-adding callback by passing each single address straight to
 * the frame's addContactAddress.
 */
package arel.ui;

import arel.ContactAdder;

import java.util.ArrayList;

class MainFrameContactListener implements ContactAdder {
	final SeeUMainFrame frame;

	MainFrameContactListener(SeeUMainFrame paramSeeUMainFrame)
	{
		frame = paramSeeUMainFrame;
	}

	public void addContact(String paramString)
	{
		frame.addContactAddress(paramString);
	}

	public boolean addContact(ArrayList paramArrayList)
	{
		return true;
	}
}
