/*
 * Recomputes the send-files panel's UI state on every list selection change, including events
 * fired while the selection is still adjusting.
 */
package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SendFilesSelectionListener implements ListSelectionListener{

  final SendFilesPanel panel;

  SendFilesSelectionListener(SendFilesPanel sendfilespanel)
  {
    panel = sendfilespanel;
  }

  public void valueChanged(ListSelectionEvent listselectionevent)
  {
    panel.updateUIStates();
  }
}
