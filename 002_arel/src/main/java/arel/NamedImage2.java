package arel;

import java.awt.Image;

class NamedImage2 {
   public String name;
   public Image image;

   public NamedImage2() {
      this.name = null;
      this.image = null;
   }

   public NamedImage2(String name, Image image) {
      this.name = null;
      this.image = null;
      this.image = image;
      this.name = name;
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.clearFields();
      } finally {
         super.finalize();
      }

   }

   protected void clearFields() {
      try {
         this.name = (String)null;
         this.image = null;
      } catch (Exception ex) {
      }

   }
}
