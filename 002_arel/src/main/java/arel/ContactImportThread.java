/*
 * Imports contacts from the account chosen in the panel on its own thread, then decides whether
 * the wizard moves on to step 2.
 */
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
        // The switch is read once, before any work. With 0, the wizard advances only when every
        // requested item is ready and the request list is empty. With any other value, it advances
        // only when not every item is ready.
        int flag = ImportContactsPanel.controlFlag;
        try
        {
            // Next is re-enabled and the fill-in message cleared before the import runs.
            ImportContactsTabPanel.getNextButton(panel).setEnabled(true);
            ImportContactsTabPanel.getChooseAccountPanel(panel).clearFillRequiredDataMessage();
            panel.getImportContactFromSelectedAccount();
            boolean isImport = ImportContactsTabPanel.getChooseAccountPanel(panel).isAllRequestedReady();
            if (flag == 0)
            {
                if (!isImport)
                    return;
                isImport = ImportContactsTabPanel.getRequestItemsSize(panel) != 0;
            }
            if (isImport)
                return;
            // Any exception from the steps above is swallowed, so the wizard then stays on its
            // current step.
            ImportContactsTabPanel.callUpdateCurrentStep(panel, 2);
        }
        catch (Exception _ex) { }
    }
}
