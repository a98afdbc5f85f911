package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpeakerTestListener implements ActionListener {
   
    final SpeakerTest speakerTest;
    
    SpeakerTestListener(SpeakerTest speakertest) {
	
        super();
        speakerTest = speakertest;
    }
    
    public void actionPerformed(ActionEvent e) {
	
        SpeakerTest.setActionTaken(speakerTest, true);
        speakerTest.handleAction();
    }
}
