/*
 * Opens a send files panel for one contact, filled with dropped files, as a Runnable. It keeps the
 * contact list, contact and file array given at construction. When run, it replaces the list's
 * send files panel with a new one and raises it to the front.
 */
package arel;

import java.io.File;

class SendFilesPanelOpener implements Runnable
{
	final Contact owner;
	final File[] files;
	final JabberContactsList contactsList;

	SendFilesPanelOpener(final JabberContactsList contactsList, final Contact owner, final File[] files_)
	{
		this.contactsList = contactsList;
		this.owner = owner;
		files = files_;
	}

	public void run()
	{
		try
		{
			SendFilesPanel panel = JabberContactsList.getSendFilesPanel(contactsList);
			if (!ActionHandler.skipChecks)
			{
				// replace any open panel with a new one holding the dropped files
				if (panel != null)
				{
					JabberContactsList.getSendFilesPanel(contactsList).setVisible(false);
					JabberContactsList.setSendFilesPanel(contactsList, null);
				}
				// The new panel gets a fresh Contact built from the owner's contact with true, not
				// the owner object itself.
				JabberContactsList.setSendFilesPanel(contactsList, new SendFilesPanel(new Contact(owner.getContact(), true), false));
				// The new panel is registered with the main view, then given the sound notifier,
				// the cloned contact view, the current view mode and the files, and only then
				// shown.
				SeeUApplication.getMainView().setSendFilesPanel(JabberContactsList.getSendFilesPanel(contactsList));
				JabberContactsList.getSendFilesPanel(contactsList).addSoundNotifyListener(SeeUApplication.getSoundNotifier());
				JabberContactsList.getSendFilesPanel(contactsList).setViewContacts(SeeUApplication.getMainView().getClonedView());
				JabberContactsList.getSendFilesPanel(contactsList).updateView(VideoCallController.getViewMode());
				JabberContactsList.getSendFilesPanel(contactsList).addCheckedFilesAfterDragAndDrop(files);
				JabberContactsList.getSendFilesPanel(contactsList).setVisible(true);
				panel = JabberContactsList.getSendFilesPanel(contactsList);
			}
			// Any exception thrown while building or raising the panel is swallowed, so the task
			// ends without reporting it.
			panel.toFront();
		}
		catch (Exception e)
		{
		}
	}
}
