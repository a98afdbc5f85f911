package arel.ui;

//----------------------------------------------------------
final class ContactInviteThread extends Thread
{
    //----------------------------------------------------------
    ContactInviteThread(final InviteOwner inviteOwner) { this.inviteOwner = inviteOwner; }

    //----------------------------------------------------------
    public void run() { inviteOwner.frame.inviteFriendsByEmail(); }

    //----------------------------------------------------------
    private final InviteOwner inviteOwner;
}
