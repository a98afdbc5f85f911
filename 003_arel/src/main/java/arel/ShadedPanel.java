package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that BackgroundPanel4 paints the background of: written from that caller only.
 */
class ShadedPanel extends JPanel {
}
