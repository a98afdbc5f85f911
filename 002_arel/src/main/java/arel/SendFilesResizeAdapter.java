/*
 * Routes each resize event, with the controller it holds, to the static
 * SendFilesPanel$SendFilesController.handleResize. The panel reference is stored but never read
 * here.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SendFilesResizeAdapter extends ComponentAdapter
{
  final SendFilesPanel panel;
  final SendFilesPanel$SendFilesController controller;

  SendFilesResizeAdapter(SendFilesPanel$SendFilesController sendFilesController, SendFilesPanel sendFilesPanel)
    {
      this.controller = sendFilesController;
      this.panel = sendFilesPanel;
    }

  @Override
  public void componentResized(ComponentEvent e) {
    SendFilesPanel$SendFilesController.handleResize(this.controller, e);
  }
}
