package arel;

import javax.swing.JPasswordField;

class NoPasteField3
   extends JPasswordField
{
   NoPasteField3(ImageHost2 imageHost2)
   {
      super();
      this.imageHost2 = imageHost2;
   }

   // Pasting into this field is disabled
   @Override
   public void paste()
   {
   }

   final ImageHost2 imageHost2;
}
