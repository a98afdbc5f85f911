/*
 * Unless VideoCallWindow.bypassFlag is set, tells every registered chat listener that login
 * failed, then marks the window's invite as clicked. If the mark was already set it returns early,
 * so listeners are notified on every run while the mark is set once.
 */
package arel;

class InviteThread extends ManagedThread
  {
    final VideoCallWindow window;
    
    InviteThread(VideoCallWindow videoCallWindow, String string)
    {
      super(string);
      window = videoCallWindow;
    }
    
    @Override
    public void run() {
      boolean skip=VideoCallWindow.bypassFlag;
      try {
        if (!skip) {
          if (VideoCallWindow.getListeners(window) != null) {
            int i = 0;
            // The list size is read on each pass, so listeners added or removed during
            // notification change the loop bound.
            while (i < VideoCallWindow.getListeners(window).size()) {
              ((ChatEventListener)VideoCallWindow.getListeners(window).get(i)).onLoginFailed();
              i++;
            }
          }
          
          if (window.mInviteClicked)
            return;
        }
        window.mInviteClicked = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
