/*
 * An AbstractLogger that passes openNamed and importList calls, with all their arguments
 * unchanged, to the ButtonController given at construction.
 */
package arel;

import java.util.ArrayList;

class EventForwarder extends AbstractLogger
{
	final ButtonController controller;

	EventForwarder(ButtonController ButtonController_this)
	{
		controller = ButtonController_this;
	}

	@Override
	public void openNamed(String filename, short cryptoFlags)
	{
		// No logging happens here; the call goes straight to the controller.
		controller.openNamed(filename, cryptoFlags);
	}

	@Override
	public void importList(ArrayList entries, String crypto, String compression, String recipientKey, byte receiptMode)
	{
		controller.importList(entries, crypto, compression, recipientKey, receiptMode);
	}
}
