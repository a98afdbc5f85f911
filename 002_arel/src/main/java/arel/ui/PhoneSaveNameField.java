package arel.ui;

import javax.swing.JTextField;

class PhoneSaveNameField extends JTextField {
  final PhoneArea area;
  final PhoneArea$PhoneSavePanel panel;
  
  PhoneSaveNameField(PhoneArea$PhoneSavePanel panel, PhoneArea area) {
    super();
    this.panel = panel;
    this.area = area;
  }
  
  public void paste() {
    super.paste();
    PhoneArea$PhoneSavePanel.notifyPaste(panel);
  }
}
