/*
 * On any action, stores true as the message's answer first and only then calls onCloseClick, so
 * the answer is already set when closing runs.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelClickListener2 implements ActionListener {

    CancelClickListener2(CancelProcessingRecorderMessage cancelprocessingrecordermessage) {
        message = cancelprocessingrecordermessage;
    }

    public void actionPerformed(ActionEvent actionevent) {
        CancelProcessingRecorderMessage.setAnswer(message, true);
        message.onCloseClick();
    }

    final CancelProcessingRecorderMessage message;
}
