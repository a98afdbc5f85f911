/*
 * A label that carries a public integer index, starting at -1.
 */
package arel;

import javax.swing.JLabel;

class IndexedLabel extends JLabel {
    public int index = -1;

    public IndexedLabel() {
    }
}
