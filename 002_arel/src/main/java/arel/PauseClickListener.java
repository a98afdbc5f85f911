/*
 * Forwards every action event to the held UploadRecordFileWindow as onPauseClick(true).
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PauseClickListener implements ActionListener {

  final UploadRecordFileWindow window;

  PauseClickListener(final UploadRecordFileWindow window) {
    this.window = window;
  }

  public void actionPerformed(ActionEvent event) {
    window.onPauseClick(true);
  }
}
