/*
 * Mouse listener that sends every click to
 * VodInformationPanel$RecipientsList.handleRecipientsClick for the list it was built with. Press,
 * release, enter and exit events keep MouseAdapter's empty defaults.
 */
package arel.vod;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RecipientsClickListener extends MouseAdapter {

    RecipientsClickListener(final VodInformationPanel$RecipientsList list,
                            final VodInformationPanel panel) {
        this.list = list;
        this.panel = panel;
    }

    public void mouseClicked(final MouseEvent e) {
        VodInformationPanel$RecipientsList.handleRecipientsClick(list);
    }

    private final VodInformationPanel panel;
    private final VodInformationPanel$RecipientsList list;
}
