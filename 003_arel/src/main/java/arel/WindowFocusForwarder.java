package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * Forwards a window's focus gained and lost events to ToolWindow's static onWindowActivated and
 * onWindowDeactivated for the owner, passing the WindowEvent on unchanged.
 */
class WindowFocusForwarder implements WindowFocusListener {
   final ToolWindow owner;

   WindowFocusForwarder(ToolWindow owner) {
      this.owner = owner;
   }

   public void windowGainedFocus(WindowEvent event) {
      ToolWindow.onWindowActivated(this.owner, event);
   }

   public void windowLostFocus(WindowEvent event) {
      ToolWindow.onWindowDeactivated(this.owner, event);
   }
}
