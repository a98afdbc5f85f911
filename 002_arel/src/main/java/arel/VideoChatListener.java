/*
 * Callback set for video-call UI actions: reject, accept, chat, yes, no, join and allow clicks,
 * several of them carrying the Contact2 they concern, plus a popup link click.
 */
package arel;

public abstract interface VideoChatListener
{
  public abstract void onPopupWindowLinkClik(Object link);

  public abstract void onVCRejectClicked();

  public abstract void onVCChatClicked();

  public abstract void onVCAcceptClicked();

  public abstract void onVCYesClicked(Contact2 contact);

  public abstract void onVCNoClicked(Contact2 contact);

  public abstract void onVCChatClicked(Contact2 contact);

  public abstract void onJoinClicked(Contact2 contact);

  public abstract void onVCAllowClicked(Contact2 contact);
}
