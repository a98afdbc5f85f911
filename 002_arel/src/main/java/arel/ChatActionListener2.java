/*
 * Callbacks for starting a file transfer or a video call from a chat.
 */
package arel;

public abstract interface ChatActionListener2
{
  public abstract void startSendFilesFromChat(java.util.ArrayList list);
  
  public abstract void startVideoCallFromChat(java.util.ArrayList list);
}
