package arel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentChangeListener2 implements DocumentListener {
   final DocumentHandler target;

   protected DocumentChangeListener2(DocumentHandler instance) {
      this.target = instance;
   }

   public void insertUpdate(DocumentEvent e) {
      try {
         this.target.onDocumentChanged(e);
      } catch (Exception ex) {
         // Only insert failures print a stack trace; the remove and change handlers below swallow
         // exceptions silently.
         ex.printStackTrace();
      }
   }

   public void removeUpdate(DocumentEvent e) {
      try {
         this.target.onDocumentChanged(e);
      } catch (Exception ex) {
      }
   }

   public void changedUpdate(DocumentEvent e) {
      try {
         this.target.onDocumentChanged(e);
      } catch (Exception ex) {
      }
   }
}
