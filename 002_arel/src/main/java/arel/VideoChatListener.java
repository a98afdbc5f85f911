package arel;

public abstract interface VideoChatListener
{
  public abstract void onPopupWindowLinkClik(Object link);

  public abstract void onVCRejectClicked();

  public abstract void onVCChatClicked();

  public abstract void onVCAcceptClicked();

  public abstract void onVCYesClicked(Contact contact);

  public abstract void onVCNoClicked(Contact contact);

  public abstract void onVCChatClicked(Contact contact);

  public abstract void onJoinClicked(Contact contact);

  public abstract void onVCAllowClicked(Contact contact);
}
