package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction2 implements ActionListener {
    final ImageHost refreshTarget;
    final ItemCellRenderer2 sourceOwner;

    RefreshAction2(final ItemCellRenderer2 sourceOwner, final ImageHost refreshTarget) {
        this.sourceOwner = sourceOwner;
        this.refreshTarget = refreshTarget;
    }

    public void actionPerformed(final ActionEvent actionEvent) {
        ImageHost.refreshItem(this.sourceOwner.owner, this.sourceOwner.item);
    }
}
