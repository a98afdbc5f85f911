/*
 * Hands mouse enter and exit events, with the event, to ImageMenu's static rollover handlers for
 * the menu given at construction.
 */
package arel;

class EnterExitAdapter extends java.awt.event.MouseAdapter {
    EnterExitAdapter(final ImageMenu menu) {
      this.menu = menu;
    }

    public void mouseEntered(final java.awt.event.MouseEvent e) {

      ImageMenu.forwardRolloverOn(this.menu, e);
    }

    public void mouseExited(final java.awt.event.MouseEvent e) {

      ImageMenu.forwardRolloverOff(this.menu, e);
    }
    final ImageMenu menu;
  }
