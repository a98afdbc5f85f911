/*
 * Action listener that passes every action event to the play handler of the MRFContent it was
 * created with, ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentActionListener implements ActionListener {
    
    final MRFContent content;
    
    ContentActionListener(MRFContent mrfcontent) {
	super();
	this.content = mrfcontent;
    }
    
    @Override
    public void actionPerformed(ActionEvent actionevent) {
	MRFContent.onPlayClicked(content);
    }
}
