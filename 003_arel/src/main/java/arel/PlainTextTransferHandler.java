/*
 * Text-only transfer handler for JTextComponents. Copy and cut put the selected text on the
 * clipboard, and paste inserts string data in place of the selection. Carriage returns are
 * stripped in both directions. Only DataFlavor.stringFlavor is accepted, and getSourceActions
 * reports NONE.
 */
package arel;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.im.InputContext;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.plaf.UIResource;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

class PlainTextTransferHandler extends TransferHandler implements UIResource {

   @Override
   public void exportToClipboard(JComponent comp, Clipboard clip, int action){

      try {

         if(comp instanceof JTextComponent){

            JTextComponent text = (JTextComponent)comp;
            int p0 = text.getSelectionStart();
            int p1 = text.getSelectionEnd();

            // An empty selection copies nothing; otherwise text such as "a\r\nb" reaches the
            // clipboard as "a\nb".
            if(p0 != p1){

               try {

                  Document doc = text.getDocument();
                  String srcData = doc.getText(p0, p1-p0);

                  if(srcData != null){

                     srcData = srcData.replaceAll("\r", "");
                  }
                  clip.setContents(new StringSelection(srcData), null);

                  // For a cut, the text is removed only after the clipboard holds it, so a failure
                  // to set the contents leaves the document unchanged.
                  if(action == MOVE){

                     doc.remove(p0, p1-p0);
                  }
               }
               catch(BadLocationException ble){}
            }
         }
      }
      catch(Exception e){}
   }

   @Override
   public boolean importData(JComponent comp, Transferable transferObject){

      try {

         if(!(comp instanceof JTextComponent)){

            return false;
         }

         DataFlavor flavor = findTextFlavor(transferObject.getTransferDataFlavors());

         if(flavor == null){

            return false;
         }

         // Any pending input-method composition is ended first, so it is committed before the
         // paste replaces the selection.
         InputContext inputContext = comp.getInputContext();

         if(inputContext != null){

	    inputContext.endComposition();
         }

         try {

            String dstData = (String)transferObject.getTransferData(flavor);

            if(dstData != null){

               dstData = dstData.replaceAll("\r", "");
            }
            ((JTextComponent)comp).replaceSelection(dstData);

            return true;
         } catch (UnsupportedFlavorException ufe){
         } catch (IOException ieo){}
      }
      catch(Exception e){}
      return false;
   }

   @Override
   public boolean canImport(JComponent comp, DataFlavor[] flavors){

      try {

         // A component that is not a JTextComponent fails this cast and is reported as unable to
         // import.
         JTextComponent text = (JTextComponent)comp;

         if(!text.isEditable() || !text.isEnabled()){

            return false;
         }
         return findTextFlavor(flavors) != null;
      }
      catch(Exception e){}
      return false;
   }

   @Override
   public int getSourceActions(JComponent comp){

      return NONE;
   }

   /**
    * Returns the first flavor equal to DataFlavor.stringFlavor, or null for a null or unmatched
    * array; a nonzero EditorConfig.strictMode ends the scan before any flavor is checked.
    */
   private DataFlavor findTextFlavor(DataFlavor[] flavors){

        int k = EditorConfig.strictMode;

        try {

           if(flavors != null){

	      int i = 0;

	      while (i < flavors.length){

                 if(k != 0){ break; }

                 if (flavors[i].equals(DataFlavor.stringFlavor)){ return flavors[i]; }

                 i++;
              }
           }
           return null;
        }
        catch(Exception e){}
        return null;
    }
}
