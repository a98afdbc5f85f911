/*
 * Passes every action event from its source to MVCContent.onRemoveClicked for the MVCContent
 * captured at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentActionListener3 implements ActionListener {
  final MVCContent content;

  ContentActionListener3(MVCContent content1) {
    content = content1;
  }

  public void actionPerformed(ActionEvent e) {
    MVCContent.onRemoveClicked(content);
  }
}
