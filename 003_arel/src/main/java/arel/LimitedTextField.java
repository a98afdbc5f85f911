package arel;

import javax.swing.JTextField;

class LimitedTextField extends JTextField {
   final InputPanel owner;

   LimitedTextField(InputPanel owner1) {
      owner = owner1;
   }

   @Override
   public void setText(String s) {
      InputPanel.getActionButton(owner).setEnabled(s.trim().length() >= 3);
      super.setText(s);
   }

   @Override
   public void paste() {
      super.paste();
      String text = InputPanel.getInputField(owner).getText();
      if (text != null && text.trim().length() > 50) {
         String truncated = text.substring(0, 50);
         InputPanel.getInputField(owner).setText(truncated);
      }
   }
}
