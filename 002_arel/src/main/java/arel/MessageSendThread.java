/*
 * Sends one chat-room message through the static VideoChatRoomMessage.sendMessage on its own
 * thread, off the caller's thread; send failures are swallowed.
 */
package arel;

import arel.ui.JRFrame;

class MessageSendThread extends Thread
  {
    VideoChatRoomMessage messageSend = null;
    final VideoChatRoomMessage chatRoomMessage;
    
    public MessageSendThread(VideoChatRoomMessage videoChatRoomMessage, VideoChatRoomMessage message)
    {
      super();
      // When JRFrame.sBranchFlag is set, each new thread flips MessageBox.bypass to the opposite
      // of the value it had at construction.
      boolean bypass=MessageBox.bypass;
      chatRoomMessage = videoChatRoomMessage;
      messageSend = message;      
      if(JRFrame.sBranchFlag) {
    	  MessageBox.bypass=!bypass;
      }
    }
    
    @Override
    public void run() {
      try {
        VideoChatRoomMessage.sendMessage(messageSend);
      } catch (Exception e) {}
    }
  }
