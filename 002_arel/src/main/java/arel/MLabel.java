/*
 * JLabel carrying a public integer id, mCurrentId, initially -1.
 */
package arel;

import javax.swing.JLabel;

class MLabel extends JLabel {
public int mCurrentId = -1;

    public MLabel() {
        super();
    }
}
