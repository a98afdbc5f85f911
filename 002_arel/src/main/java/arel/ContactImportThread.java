package arel;

class ContactImportThread extends java.lang.Thread
{
    final ImportContactsTabPanel panel;

    ContactImportThread(ImportContactsTabPanel panel, String s)
    {
        super(s);
        this.panel = panel;
    }

    @Override
    public void run()
    {
        int flag = ImportContactsPanel.controlFlag;
        try
        {
            ImportContactsTabPanel._access$600(panel).setEnabled(true);
            ImportContactsTabPanel._access$1600(panel).clearFillRequiredDataMessage();
            panel.getImportContactFromSelectedAccount();
            boolean isImport = ImportContactsTabPanel._access$1600(panel).isAllRequestedReady();
            if (flag == 0)
            {
                if (!isImport)
                    return;
                isImport = ImportContactsTabPanel._access$1700(panel);
            }
            if (isImport)
                return;
            ImportContactsTabPanel._access$1800(panel, 2);
        }
        catch (Exception _ex) { }
    }
}
