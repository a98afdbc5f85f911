package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener8 implements ActionListener {
  
  final AudioPanel audioPanel;
  
  ButtonActionListener8(AudioPanel audiopanel) {
    
    super();
    audioPanel = audiopanel;
  }
  
  public void actionPerformed(ActionEvent e) {
    
    AudioPanel.handleButtonAction(audioPanel);
  }
}
