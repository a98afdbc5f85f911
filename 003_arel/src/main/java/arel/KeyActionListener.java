/*
 * On any action, sends key code 97 to its FormPanel owner through the static FormPanel.sendKey
 * hook.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyActionListener implements ActionListener {

    final FormPanel owner;

    KeyActionListener(FormPanel argFormPanel) {

        super();

        owner = argFormPanel;
    }

    public void actionPerformed(ActionEvent e) {

        FormPanel.sendKey(owner, 97);
    }
}
