package arel;

import arel.ui.Theme;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.accessibility.AccessibleHypertext;
import javax.swing.text.JTextComponent;

class HyperlinkTooltipListener extends MouseMotionAdapter {
   final DocumentHandler2 editor;
   private static final String[] strings;

   static {
      // Both strings are decoded once at class load; in the tooltip, strings[0] goes before the
      // link text and strings[1] after it.
      String[] decoded = new String[2];
      decoded[0] = decode("");
      decoded[1] = decode("");
      strings = decoded;
   }

   HyperlinkTooltipListener(DocumentHandler2 instance) {
      this.editor = instance;
   }

   // Reverses the XOR masking applied to the embedded strings.
   private static String decode(String masked) {
      char[] chars = masked.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 53;
               break;
            case 1:
               key = 56;
               break;
            case 2:
               key = 74;
               break;
            case 3:
               key = 95;
               break;
            default:
               key = 49;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   @Override
   public void mouseMoved(MouseEvent e) {
      // The casts require that the editor's accessible editable text is a JTextComponent
      // accessible context whose text also implements AccessibleHypertext; any other component
      // throws ClassCastException here.
      AccessibleHypertext txt = (AccessibleHypertext)(
         (JTextComponent.AccessibleJTextComponent)
         this.editor.getAccessibleContext().getAccessibleEditableText()
      )
      .getAccessibleText();
      // getLinkIndex returns -1 when the character under the pointer belongs to no link.
      int linkIndex = txt.getLinkIndex(txt.getIndexAtPoint(e.getPoint()));
      if (linkIndex == -1) {
         this.editor.setToolTipText(null);
         // The cursor target may be null, so the cursor is only changed when one exists.
         if (DocumentHandler2.getCursorTarget(this.editor) != null) {
            DocumentHandler2.getCursorTarget(this.editor).setCursor(Theme.NORMAL_CURSOR);
         }
         return;
      }
      // Carriage returns are stripped from the link description before it is shown.
      String href = txt.getLink(linkIndex).getAccessibleActionDescription(0).replaceAll("\r", "");
      String tooltipText = strings[0] + href + strings[1];
      this.editor.setToolTipText(tooltipText);
      if (DocumentHandler2.getCursorTarget(this.editor) != null) {
         DocumentHandler2.getCursorTarget(this.editor).setCursor(Theme.hoverCursor);
      }
   }
}
