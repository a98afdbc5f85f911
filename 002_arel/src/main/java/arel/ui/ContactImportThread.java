package arel.ui;

//----------------------------------------------------------
final class ContactImportThread extends Thread
{
    //----------------------------------------------------------
    ContactImportThread(final MainFrameStartAction mainFrameStartAction)
    { this.mainFrameStartAction = mainFrameStartAction; }

    //----------------------------------------------------------
    public void run() {mainFrameStartAction.frame.importContacts();}

    //----------------------------------------------------------
    private final MainFrameStartAction mainFrameStartAction;
}
