package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchTargetActionListener implements ActionListener {
    final DispatchTarget owner;

    DispatchTargetActionListener(DispatchTarget owner) {
        super();
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        DispatchTarget.handleAction(this.owner, event);
    }
}
