/*
 * Starts a video call on the held MVCContent whenever the bound action fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentActionListener2 implements ActionListener {
  final MVCContent content;
  
  ContentActionListener2(MVCContent c) { content = c; }
  
  public void actionPerformed(ActionEvent e) {
    MVCContent.onStartVideoCallClicked(content);
  }
}
