/*
 * On each action, repaints the language combo box returned by CardPersonal.getCmbLanguage; the
 * event itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LanguageActionListener implements ActionListener {
    final CardPersonal personal;
    LanguageActionListener(CardPersonal personal) {
        this.personal = personal;
    }
    public void actionPerformed(ActionEvent evt) {
        CardPersonal.getCmbLanguage(this.personal).repaint();
    }
}
