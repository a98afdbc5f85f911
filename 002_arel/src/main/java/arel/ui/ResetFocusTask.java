package arel.ui;

import arel.JabberContactsList;

//---------------------------------------------
final class ResetFocusTask implements Runnable
{
    //---------------------------------------------
    ResetFocusTask(final RDialog arelDialog) {this.arelDialog = arelDialog;}

    //---------------------------------------------
    public void run() {JabberContactsList.resetFocusInHashList();}

    //---------------------------------------------
    private final RDialog arelDialog;
}
