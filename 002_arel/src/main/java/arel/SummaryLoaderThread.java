/*
 * Named thread that re-enables the import panel's Next button, triggers sending the invitations,
 * and then shows the summary page, in that order.
 */
package arel;

class SummaryLoaderThread extends Thread{

  final ImportContactsTabPanel panel;

  SummaryLoaderThread(ImportContactsTabPanel importcontactstabpanel, String s)
  {
    super(s);
    panel = importcontactstabpanel;
    
  }

  public void run()
  {
    ImportContactsTabPanel.getNextButton(panel).setEnabled(true);
    ImportContactsTabPanel.callSendInvitations(panel, true);
    panel.showSummaryPage();
  }
}
