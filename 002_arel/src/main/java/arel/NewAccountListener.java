/*
 * Action listener that runs the new-account creation routine on every action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAccountListener implements ActionListener {
    final NewAccount account;

    NewAccountListener(NewAccount account) {
        this.account = account;
    }

    public void actionPerformed(ActionEvent event) {
        NewAccount.createAccount(this.account);
    }
}
