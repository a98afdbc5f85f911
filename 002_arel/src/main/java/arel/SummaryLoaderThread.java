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
    ImportContactsTabPanel._access$600(panel).setEnabled(true);
    ImportContactsTabPanel._access$1000(panel);
    panel.showSummaryPage();
  }
}
