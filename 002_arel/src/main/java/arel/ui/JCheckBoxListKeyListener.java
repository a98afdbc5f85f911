/*
 * Key listener for a JCheckBoxList in which pressing space flips the check box at the selected
 * index; other keys, or no selection, do nothing. It assumes every model element is a JCheckBox.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;

class JCheckBoxListKeyListener extends KeyAdapter {

    final JCheckBoxList list;

    JCheckBoxListKeyListener(JCheckBoxList jcheckboxlist) {
        list = jcheckboxlist;
    }

    // the space key toggles the selected check box
    @Override
    public void keyPressed(KeyEvent keyevent) {
        int i = keyevent.getKeyCode();
        // 32 is the key code of the space bar (KeyEvent.VK_SPACE).
        if (i != 32)
            return;
        int j = list.getSelectedIndex();
        // -1 means no row is selected.
        if(j == -1)
            return;
        JCheckBox jcheckbox = (JCheckBox)list.getModel().getElementAt(j);
        boolean flag = jcheckbox.isSelected();
        flag = !flag;
        jcheckbox.setSelected(flag);
        // The list draws the boxes as cell values, so it is repainted to show the new state.
        list.repaint();
    }
}
