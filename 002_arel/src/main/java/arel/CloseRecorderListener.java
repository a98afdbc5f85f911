/*
 * On a click, stores a false answer on the message and then calls its onCloseClick. The answer is
 * therefore already set when the close handler runs.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseRecorderListener implements ActionListener {
    final CancelProcessingRecorderMessage message;

    CloseRecorderListener(CancelProcessingRecorderMessage cancelProcessingRecorderMessage) {
        this.message = cancelProcessingRecorderMessage;
    }

    public void actionPerformed(ActionEvent actionevent) {
        CancelProcessingRecorderMessage.setAnswer(message, false);
        message.onCloseClick();
    }
}
