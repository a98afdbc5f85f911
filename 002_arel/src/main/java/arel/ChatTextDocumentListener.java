/*
 * Turns edits of a chat text document into undo steps on the owning ChatTextMenu's undo manager.
 * Each DocumentListener callback reads the full text and peeks the newest ChatMenuItem. It then
 * either pushes a new item holding lastText, the text before the edit, or only advances lastText,
 * so a run of typing stays one step. Inserts use codes 0 and 3, removals code 1 and attribute
 * changes code 2. While the menu reports its undo state, callbacks return at once, so applying an
 * undo is not itself recorded.
 */
package arel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class ChatTextDocumentListener
  implements DocumentListener
{
  /**
   * Text after the last handled edit; it becomes the saved text of the next pushed item, so every
   * push is followed by updating it.
   */
  private String lastText;
  final ChatTextMenu owner;
  
  protected ChatTextDocumentListener(ChatTextMenu CTM)
  {
    owner = CTM;
    
    lastText = "";
  }
  
  public void insertUpdate(DocumentEvent e)
  {
    boolean bool = ManagedThread.isActive;
    
    try { if (ChatTextMenu.getInUndoState(owner)) { return;
      }
      Document doc = e.getDocument();
      String text = doc.getText(0, doc.getLength());
      
      ChatMenuItem item = ChatTextMenu.getChatUndoManager(owner).peek();
      
      // No history yet: record the first step
      if (item == null) {
        // When ManagedThread.isActive is false, a first insert of at most one character starts
        // history with code 0; a longer first insert, such as a paste, gets code 3.
        if ((bool || text != null) && text.length() <= 1) {
          item = new ChatMenuItem(owner, 
            (short)0, "");
          if (!bool) {
            ChatTextMenu.getChatUndoManager(owner).push(item);
            lastText = text; return;
          }
        }
        item = new ChatMenuItem(owner, 
          (short)3, "");
        ChatTextMenu.getChatUndoManager(owner).push(item);
        lastText = text; return;
      }
      
      int code;
      if (bool && text != null) {
        code = item.text.trim().compareTo(text.trim());
      } else {
        // Nothing to record when the text equals the last recorded one
        if (!bool && text != null && item.text != null
            && item.text.trim().compareTo(text.trim()) == 0) {
          return;
        }
        if (bool) {
          ChatTextMenu.getChatUndoManager(owner).push(item);
          lastText = text; return;
        }
        code = item.code;
      }
      
      // From "hel" to "hell" growth is 1, so only lastText moves; pasting " world" after "hello"
      // gives growth 6 and pushes a code 3 item saving "hello".
      if (code != 3) {
        String prefixed = bool ? lastText : text;
        if (bool || (lastText != null && prefixed != null)) {
          int growth = prefixed.startsWith(lastText) ? 1 : 0;
          if (bool || growth != 0) {
            if (!bool) {
              growth = text.length() - lastText.length();
            }
            // Single-character growth only updates the remembered text
            if (growth <= 1) {
              lastText = text;
              if (!bool) return;
            }
            item = new ChatMenuItem(owner, 
              (short)3, lastText);
            ChatTextMenu.getChatUndoManager(owner).push(item);
            lastText = text; return;
          }
        }
      }
      
      // Reached after a code 3 step, or when the text no longer extends lastText, as with an
      // insert in the middle.
      item = new ChatMenuItem(owner, 
        (short)0, lastText);
      ChatTextMenu.getChatUndoManager(owner).push(item);
      lastText = text;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  public void removeUpdate(DocumentEvent e)
  {
    boolean bool = ManagedThread.isActive;
    
    try { if (ChatTextMenu.getInUndoState(owner)) { return;
      }
      Document doc = e.getDocument();
      String text = doc.getText(0, doc.getLength());
      
      ChatMenuItem item = ChatTextMenu.getChatUndoManager(owner).peek();
      
      // Still within the last recorded removal
      if (!bool && item != null && item.code == 1 && text != null
          && item.text != null && item.text.startsWith(text)) {
        return;
      }
      
      int cmp;
      if (item != null && bool) {
        cmp = text.compareToIgnoreCase(text);
      } else {
        if (item != null && text != null && item.text != null
            && item.text.trim().compareTo(text.trim()) == 0) {
          return;
        }
        cmp = lastText.compareToIgnoreCase(text);
      }
      if (cmp == 0) {
        return;
      }
      
      // Deleting "hello" to "hell" stores "hello" here; backspacing on to "hel" is absorbed above
      // because "hello" starts with "hel".
      ChatMenuItem mi = new ChatMenuItem(owner, 
        (short)1, lastText);
      ChatTextMenu.getChatUndoManager(owner).push(mi);
      
      lastText = text;
    }
    catch (Exception localException1) {}
  }
  
  public void changedUpdate(DocumentEvent e)
  {
    boolean bool = ManagedThread.isActive;
    
    try { if (ChatTextMenu.getInUndoState(owner)) { return;
      }
      Document doc = e.getDocument();
      String text = doc.getText(0, doc.getLength());
      
      ChatMenuItem item = ChatTextMenu.getChatUndoManager(owner).peek();
      
      // No history yet: record the first step
      if (!bool && item == null)
      {
        if (text != null && text.length() <= 1) {
          item = new ChatMenuItem(owner, 
            (short)0, "");
        }
        else {
          item = new ChatMenuItem(owner, 
            (short)3, "");
        }
        ChatTextMenu.getChatUndoManager(owner).push(item);
        lastText = text; return;
      }
      
      // Nothing to record when the text equals the last recorded one
      if (!bool && text != null && item.text != null
          && item.text.trim().compareTo(text.trim()) == 0) {
        return;
      }
      int code = item.code;
      
      // With code 0, 2 or 3 on top (only 2 when ManagedThread.isActive is true), a change that
      // extends lastText merges into that step; anything else pushes a code 2 item.
      boolean continues = bool ? code == 2 : (code == 0 || code == 2 || code == 3);
      if (continues) {
        String prefixed = bool ? lastText : text;
        if (bool || (lastText != null && prefixed != null)) {
          if (prefixed.startsWith(lastText)) {
            lastText = text;
            return;
          }
        }
      }
      
      item = new ChatMenuItem(owner, 
        (short)2, lastText);
      ChatTextMenu.getChatUndoManager(owner).push(item);
      lastText = text;
    }
    catch (Exception localException1) {}
  }
}
