/*
 * Passes every typed key, along with the panel, to MsgGeneralPanel.onFolderKeyTyped, which decides
 * how to handle it.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgGeneralKeyAdapter extends KeyAdapter {
    final MsgGeneralPanel panel;

    MsgGeneralKeyAdapter(MsgGeneralPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        MsgGeneralPanel.onFolderKeyTyped(this.panel, e);
    }
}
