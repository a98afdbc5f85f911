/*
 * Resizes the send-files toolbar through the static resizeToolbar whenever the listened component
 * is resized; the panel is kept alongside the toolbar.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SendFilesToolbarAdapter extends ComponentAdapter {
   final SendFilesPanel panel;
   final SendFilesPanel$Toolbar toolbar;
   SendFilesToolbarAdapter(SendFilesPanel$Toolbar o, SendFilesPanel v) {
      toolbar=o; panel=v;
   }
   public void componentResized(ComponentEvent e) {
          SendFilesPanel$Toolbar.resizeToolbar(toolbar); }
}
