/*
 * Editor action that inserts its HTML template at the selection start. actionPerformed tries the
 * primary tag pair through tryInsert and, if that fails, the alternate pair when one exists.
 * computeInsertAtElement counts how many elements to close and open for HTMLEditorKit.insertHTML,
 * and fixCaret then moves the caret if the document grew. A nonzero ChatEditorKit.bypassMode
 * changes the element search, the depth counting and the caret placement.
 */
package arel;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class TagToggleAction extends HtmlEditorAction {
  protected String template;
  
  protected HTML.Tag openTag;
  
  protected HTML.Tag closeTag;
  
  protected HTML.Tag altOpenTag;
  
  protected HTML.Tag altCloseTag;
  
  boolean adjustCaret;
  
  public TagToggleAction(String name, String template, HTML.Tag open, HTML.Tag close, HTML.Tag altOpen, HTML.Tag altClose, boolean adjustCaret) {
    super(name);
    this.template = template;
    this.openTag = open;
    this.closeTag = close;
    this.altOpenTag = altOpen;
    this.altCloseTag = altClose;
    this.adjustCaret = adjustCaret;
  }
  
  protected void insertHtml(JEditorPane editor, HTMLDocument doc, int offset, String html, int popDepth, int pushDepth, HTML.Tag insertTag) {
    try {
      HTMLEditorKit kit = getHtmlEditorKit(editor);
      kit.insertHTML(doc, offset, html, popDepth, pushDepth, insertTag);
    } catch (IOException ioe) {
      // Checked insertion errors become unchecked; the callers in this class catch them, so a
      // failed insert ends quietly.
      throw new RuntimeException(errorPrefix + ioe);
    } catch (BadLocationException ble) {
      throw new RuntimeException(errorPrefix + ble);
    } 
  }
  
  protected void insertAtElement(JEditorPane editor, HTMLDocument doc, int offset, Element startElement, String html, HTML.Tag inTag, HTML.Tag outTag) {
    computeInsertAtElement(editor, doc, offset, startElement, html, inTag, outTag);
  }
  
  protected void computeInsertAtElement(JEditorPane editor, HTMLDocument doc, int offset, Element startElement, String html, HTML.Tag inTag, HTML.Tag outTag) {
    boolean gate2 = ChatEditorKit.bypassMode != 0;
    try {
      boolean atStart = (offset == 0);
      Element curEl;
      // For an offset past 0 or a missing start element, the code descends to the deepest element
      // starting at the offset (or to a leaf) and takes its parent; in bypass mode, startElement
      // is used directly.
      if ((offset > 0 || startElement == null) && !gate2) {
        // Descend from the root to the deepest element starting at the offset
        Element newEl = doc.getDefaultRootElement();
        while (newEl != null && newEl.getStartOffset() != offset && !newEl.isLeaf())
          newEl = newEl.getElement(newEl.getElementIndex(offset));
        curEl = (newEl != null) ? newEl.getParentElement() : null;
      } else {
        curEl = startElement;
      } 
      if (curEl != null) {
        int popDepth = 0;
        int pushDepth = 0;
        int depth;
        // Count the levels to close before and to open after the insertion point
        computeDepth: {
          // At offset 0 with a start element, popDepth counts the non-leaf levels down to a leaf.
          if (atStart && startElement != null) {
            Element newEl = curEl;
            while (newEl != null) {
              depth = newEl.isLeaf() ? 1 : 0;
              if (gate2)
                break computeDepth;
              if (depth != 0)
                break;
              newEl = newEl.getElement(newEl.getElementIndex(offset));
              popDepth++;
            }
          } else {
            Element newEl = curEl;
            // Otherwise, levels are counted at the character before the insertion point; offset is
            // restored before pushDepth counts the steps from curEl down to startElement.
            offset--;
            while (newEl != null) {
              depth = newEl.isLeaf() ? 1 : 0;
              if (gate2)
                break computeDepth;
              if (depth != 0)
                break;
              newEl = newEl.getElement(newEl.getElementIndex(offset));
              popDepth++;
            }
            newEl = curEl;
            offset++;
            while (newEl != null && newEl != startElement) {
              newEl = newEl.getElement(newEl.getElementIndex(offset));
              pushDepth++;
              if (gate2)
                break;
            }
          }
          // One level fewer than counted is closed: popDepth 3 gives 2, and 0 stays 0. A bypass
          // break skips this line and leaves depth at the 0 or 1 last set from isLeaf.
          depth = Math.max(0, popDepth - 1);
        }
        // outTag is the tag handed to insertHTML; inTag plays no part in this method.
        insertHtml(editor, doc, offset, html, depth, pushDepth, outTag);
      } 
    } catch (Exception e) {}
  }
  
  boolean tryInsert(JEditorPane editor, HTMLDocument doc, int offset, HTML.Tag inTag, HTML.Tag outTag) {
    try {
      Element ee = findTagElement(doc, offset, inTag);
      // When an element of inTag starts exactly at the offset, the template goes in at that
      // element. This path reports true even if computeInsertAtElement swallowed an error.
      if (ee != null && ee.getStartOffset() == offset) {
        insertAtElement(editor, doc, offset, ee, this.template, inTag, outTag);
        return true;
      } 
      if (offset <= 0)
        return false; 
      if (offset > 0) {
        // The tag is then looked for at the character before the caret. A result of -1 makes this
        // return false; any other depth becomes the pop count, with nothing pushed.
        int depth = findTagDepth(doc, offset - 1, inTag);
        if (depth == -1)
          return false; 
        insertHtml(editor, doc, offset, this.template, depth, 0, outTag);
        return true;
      } 
    } catch (Exception e) {}
    return false;
  }
  
  void fixCaret(JEditorPane editor, HTMLDocument doc, int offset, int len) {
    boolean gate2 = ChatEditorKit.bypassMode != 0;
    try {
      int newLen = doc.getLength();
      // Nothing moves unless the insert changed the document length and the old offset is still
      // inside the document.
      if (newLen != len && offset < newLen) {
        if (offset > 0) {
          String prev;
          try {
            prev = doc.getText(offset - 1, 1);
          } catch (BadLocationException ex) {
            prev = null;
          }
          // After a newline, the caret stays at the offset; otherwise it moves one past it.
          // Without bypass mode, the method ends here.
          if (prev != null && prev.length() > 0 && prev.charAt(0) == '\n') {
            editor.select(offset, offset);
            if (gate2)
              editor.select(offset + 1, offset + 1);
          } else {
            editor.select(offset + 1, offset + 1);
          }
          if (!gate2)
            return;
        }
        // Reached at offset 0, or in bypass mode after the selections above, and places the caret
        // at position 1.
        editor.select(1, 1);
      } 
    } catch (Exception e) {}
  }
  
  public void actionPerformed(ActionEvent e) {
    try {
      JEditorPane editor = getEditor(e);
      if (editor != null) {
        boolean okToAdjustCaret = true;
        HTMLDocument hdoc = getHtmlDocument(editor);
        int offset = editor.getSelectionStart();
        // The length is taken before inserting so that fixCaret can tell whether anything was
        // added.
        int len = hdoc.getLength();
        if (!tryInsert(editor, hdoc, offset, this.openTag, this.closeTag)) {
          if (this.altOpenTag != null) {
            // If the alternate insert fails, the caret is left alone unless bypass mode is on.
            // With no alternate pair, the flag stays true, and fixCaret moves nothing if the
            // length is unchanged.
            okToAdjustCaret = tryInsert(editor, hdoc, offset, this.altOpenTag, this.altCloseTag);
            if (ChatEditorKit.bypassMode != 0)
              okToAdjustCaret = true; 
          } 
        }
        if (this.adjustCaret && okToAdjustCaret)
          fixCaret(editor, hdoc, offset, len);
      } 
    } catch (Exception exception) {}
  }
  
  protected void finalize() throws Throwable {
    try {
      clearFields();
    } finally {
      super.finalize();
    } 
  }
  
  protected void clearFields() {
    try {
      this.template = null;
      this.openTag = null;
      this.closeTag = null;
      this.altOpenTag = null;
      this.altCloseTag = null;
    } catch (Exception e) {}
  }
  
  private static final String errorPrefix = "".intern();
}
