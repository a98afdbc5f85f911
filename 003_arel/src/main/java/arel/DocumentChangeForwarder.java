package arel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Passes every insert, remove and attribute-change event from a Swing document to one
 * DocumentHandler2 through handleChange, and catches any exception. Only insertions print a stack
 * trace. After release clears the target, each event throws inside the try block and is dropped.
 */
public class DocumentChangeForwarder implements DocumentListener {
   private DocumentHandler2 target = null;

   public DocumentChangeForwarder(DocumentHandler2 target) {
      this.target = target;
   }

   public void insertUpdate(DocumentEvent event) {
      try {
         this.target.handleChange(event);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void removeUpdate(DocumentEvent event) {
      try {
         this.target.handleChange(event);
      } catch (Exception e) {
      }

   }

   public void changedUpdate(DocumentEvent event) {
      try {
         this.target.handleChange(event);
      } catch (Exception e) {
      }

   }

   protected void release() {
      try {
         this.target = null;
      } catch (Exception e) {
      }

   }
}
