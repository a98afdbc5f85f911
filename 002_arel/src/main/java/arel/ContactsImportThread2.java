/*
 * Runs ImportContactsTabPanel.callSendInvitations for its panel with the flag true on a named
 * background thread, discarding any exception it throws.
 */
package arel;

class ContactsImportThread2 extends Thread
{
  final ImportContactsTabPanel owner;

  ContactsImportThread2(ImportContactsTabPanel panel, String threadName)
  {
    super(threadName);
    this.owner = panel;
  }

  @Override
  public void run()
  {
    try
    {
      ImportContactsTabPanel.callSendInvitations(this.owner, true);
    }
    catch (Exception e)
    {
    }
  }
}
