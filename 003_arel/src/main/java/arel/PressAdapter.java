/*
 * Passes each mouse press, with its event, to the static WindowTitleBar.pressFromEvent for the
 * title bar given at construction.
 */
package arel;

class PressAdapter extends java.awt.event.MouseAdapter {
  PressAdapter(final WindowTitleBar titleBar) {
    this.titleBar = titleBar;
  }

  public void mousePressed(final java.awt.event.MouseEvent e) {
    final PressAdapter pressAdapter = this;

    WindowTitleBar.pressFromEvent(pressAdapter.titleBar, e);
  }

  final WindowTitleBar titleBar;
}
