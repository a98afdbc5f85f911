/*
 * Forwards mouse events to the radio panel. A release finishes a seek at the release point, and
 * entering or leaving shows or hides the hover state. Presses and other events keep MouseAdapter's
 * empty handlers.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MessengerRadioPanelMouseAdapter extends MouseAdapter
{
  final MessengerRadioPanel panel;

  MessengerRadioPanelMouseAdapter(MessengerRadioPanel paramMessengerRadioPanel)
  {
    this.panel = paramMessengerRadioPanel;
  }

  @Override
  public void mouseReleased(MouseEvent paramMouseEvent)
  {
    MessengerRadioPanel.accessFinishSeek(this.panel, paramMouseEvent.getPoint());
  }

  @Override
  public void mouseEntered(MouseEvent paramMouseEvent)
  {
    MessengerRadioPanel.accessShowHover(this.panel);
  }

  @Override
  public void mouseExited(MouseEvent paramMouseEvent)
  {
    MessengerRadioPanel.accessHideHover(this.panel);
  }
}
