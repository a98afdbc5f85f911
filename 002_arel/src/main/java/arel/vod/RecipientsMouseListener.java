/*
 * Routes click, press, exit and release events from the recipients list to static handlers on
 * VodInformationPanel$RecipientsList. Click and press pass the MouseEvent along, while exit and
 * release pass only the list. Enter, drag and move events keep MouseAdapter's empty defaults.
 */
package arel.vod;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RecipientsMouseListener extends MouseAdapter {

    RecipientsMouseListener(final VodInformationPanel$RecipientsList list,
                            final VodInformationPanel panel) {
        this.list = list;
        this.panel = panel;
    }

    public void mouseClicked(final MouseEvent e) {
        VodInformationPanel$RecipientsList.handleMouseClicked(list, e);
    }

    public void mousePressed(final MouseEvent e) {
        VodInformationPanel$RecipientsList.handleMousePressed(list, e);
    }

    public void mouseExited(final MouseEvent e) {
        VodInformationPanel$RecipientsList.handleMouseExited(list);
    }

    public void mouseReleased(final MouseEvent e) {
        VodInformationPanel$RecipientsList.handleMouseReleased(list);
    }

    private final VodInformationPanel panel;
    private final VodInformationPanel$RecipientsList list;
}
