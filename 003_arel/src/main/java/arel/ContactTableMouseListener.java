package arel;

/**
 * Forwards table mouse events to the panel: clicks to double-click handling, presses to the popup,
 * exit clears hover, release clears the armed state.
 */
class ContactTableMouseListener extends java.awt.event.MouseAdapter {
  ContactTableMouseListener(final ContactTablePanel management, final ContactsWindow parent) {
    this.management = management;
    this.parent = parent;
  }

  public void mouseClicked(final java.awt.event.MouseEvent e) {
    final ContactTableMouseListener listener = this;
    final ContactTablePanel management = listener.management;

    // All clicks are forwarded, whatever their click count.
    ContactTablePanel.forwardDoubleClick(management, e);
  }

  public void mousePressed(final java.awt.event.MouseEvent e) {
    final ContactTableMouseListener listener = this;
    final ContactTablePanel management = listener.management;

    // The popup is driven from press only, not from release.
    ContactTablePanel.forwardPopup(management, e);
  }

  public void mouseExited(final java.awt.event.MouseEvent e) {
    final ContactTableMouseListener listener = this;
    final ContactTablePanel management = listener.management;

    ContactTablePanel.forwardClearHover(management);
  }

  public void mouseReleased(final java.awt.event.MouseEvent e) {
    final ContactTableMouseListener listener = this;
    final ContactTablePanel management = listener.management;

    ContactTablePanel.forwardClearArmed(management);
  }
  final ContactTablePanel management;
  final ContactsWindow parent;
}
