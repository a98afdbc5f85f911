package arel.ui;

import javax.swing.JTextField;

class PhoneArea$PhoneSavePanel$1 extends JTextField {
  final PhoneArea val$this$0;
  final PhoneArea$PhoneSavePanel this$1;
  
  PhoneArea$PhoneSavePanel$1(PhoneArea$PhoneSavePanel panel, PhoneArea area) {
    super();
    this$1 = panel;
    val$this$0 = area;
  }
  
  public void paste() {
    super.paste();
    PhoneArea$PhoneSavePanel.notifyPaste(this$1);
  }
}
