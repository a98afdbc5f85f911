/*
 * Makes the StyledComboBoxUi refresh its tooltip at the pointer position each time the mouse
 * enters or leaves.
 */
package arel;

class HoverAdapter2 extends java.awt.event.MouseAdapter {
    HoverAdapter2(final StyledComboBoxUi ui) {
      this.ui= ui;
    }

    public void mouseEntered(final java.awt.event.MouseEvent e) {

      // Any exception from the tooltip update is caught and dropped here, so it does not reach the
      // caller.
      try {
        HoverAdapter2 handler = this;

        handler.ui.updateTooltip(e.getPoint());
      } catch (final Exception error) {
      }

    }

    public void mouseExited(final java.awt.event.MouseEvent e) {

      try {
        HoverAdapter2 handler = this;

        handler.ui.updateTooltip(e.getPoint());
      } catch (final Exception error) {
      }

    }

    final StyledComboBoxUi ui;
  }
