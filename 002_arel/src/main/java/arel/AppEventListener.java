/*
 * Forwards every AWT event dispatched to this listener to SeeUApplication.onAwtEvent, passing the
 * application instance it was built with.
 */
package arel;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

class AppEventListener
  implements AWTEventListener
{
  final SeeUApplication application;

  AppEventListener(SeeUApplication app)
  {
    this.application = app;
  }
  public void eventDispatched(AWTEvent event) {
    SeeUApplication.onAwtEvent(this.application);
  }
}
