/*
 * Timer task that, on each run, may switch a chat's active state off, then sleeps 100 ms; any
 * exception is swallowed.
 */
package arel;

import java.util.TimerTask;

class ChatTimerTask extends TimerTask {
    final Chat chat;
    ChatTimerTask(Chat v) { chat=v; }
    public void run() {
       int flag = Chat.flag;
       try {
           // clears the active state once it has lasted over 10 seconds without monitoring
           if(chat.isActive()) {
               // With Chat.flag nonzero the state is cleared as soon as monitoring is on, rather
               // than after the timeout, and a start time of zero never times out.
               if(flag != 0) {
                   if(chat.monitoring()) chat.setActive(false);
               }
               else if(chat.getStartTime() > 0 && !chat.monitoring()
                       && (System.currentTimeMillis()-chat.getStartTime())>10000) {
                   chat.setActive(false);
               }
           }
           Thread.sleep(100); 
       } catch(Exception ex) { }
    }
}
