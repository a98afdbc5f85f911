/*
 * Forwards every action event to Watchdog.onTimer for the owning watchdog, without reading the
 * event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener22
  implements ActionListener
{
  final Watchdog owner;

  OwnerActionListener22(Watchdog paramWatchdog)
  {
    this.owner = paramWatchdog;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    Watchdog.onTimer(this.owner);
  }
}
