package arel;

import arel.registry.ReceivedMessageHistoryItem;

class MessageRecordThread extends Thread {
   ArlMsgRecordedMessage recordedMessage = null;
   ReceivedMessageHistoryItem historyItem = null;
   final ReceivedMessageManager manager;

   MessageRecordThread(ReceivedMessageManager manager, ArlMsgRecordedMessage recordedMessage) {
      this.manager = manager;
      this.recordedMessage = recordedMessage;
   }

   MessageRecordThread(ReceivedMessageManager manager, ReceivedMessageHistoryItem historyItem) {
      this.manager = manager;
      this.historyItem = historyItem;
   }

   @Override
   public void run() {
      boolean guarded = VodPlayerWindow.guardEnabled;
      MessageRecordThread current = this;
      if (!guarded) {
         if (current.recordedMessage != null) {
            ReceivedMessageManager.openRecordedFor(this.manager, this.recordedMessage);
         }

         current = this;
      }

      if (!guarded) {
         if (current.historyItem == null) {
            return;
         }

         current = this;
      }

      ReceivedMessageManager.startItemFor(current.manager, this.historyItem);
   }
}
