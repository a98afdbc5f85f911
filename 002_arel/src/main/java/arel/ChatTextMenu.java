/*
 * Builds a themed right-click menu for a chat text component, with undo, cut, copy, paste, delete
 * and select-all items. The constructor hooks a document listener and a custom transfer handler
 * into the component and then adds the items. show() works out each item's enabled state just
 * before the popup appears, from the editability flag, the Swing actions, flags from the caller
 * and the clipboard contents. Cut, copy and paste use the standard editor-kit actions, which reach
 * ChatTransferHandler to move plain strings with carriage returns removed. Undo pops a
 * ChatTextHistory that the listener classes also reach through the static accessors.
 */
package arel;

import arel.ui.MessengerPopupMenu;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.im.InputContext;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.TransferHandler;
import javax.swing.event.UndoableEditListener;
import javax.swing.plaf.UIResource;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class ChatTextMenu extends MessengerPopupMenu
{
  /**
   * Listener built around this menu. close() clears it along with every other reference.
   */
  protected UndoableEditListener undoHandler = new ChatTextMenuUndoListener(this);

  /**
   * Swing undo store. resetUndoManager empties it and then refreshes the undo item.
   */
  protected UndoManager undo = new UndoManager();
  private UndoAction undoAction = new UndoAction(this);
  private Action cutAction = new DefaultEditorKit.CutAction();
  private Action copyAction = new DefaultEditorKit.CopyAction();
  private Action pasteAction = new DefaultEditorKit.PasteAction();
  /**
   * Edit history that UndoAction pops and whose isEmpty2 result decides whether undo is enabled.
   * Listener classes reach it through getChatUndoManager.
   */
  private ChatTextHistory mChatUndoManager = new ChatTextHistory(this);

  private JMenuItem itUndo = null;
  private JMenuItem itCut = null;
  private JMenuItem itCopy = null;
  private JMenuItem itPaste = null;
  private JMenuItem itDelete = null;
  private JMenuItem itSelectAll = null;
  /**
   * Target of the delete and select-all commands. A null value makes both commands do nothing.
   */
  private EditableTextComponent mMenuListener = null;

  /**
   * Flag that listener classes read and write through getInUndoState and setInUndoState. This
   * class does not read it directly.
   */
  private boolean inUndoState = false;
  /**
   * Fixed at construction. When false, show() keeps undo, cut, paste and delete disabled whatever
   * the caller passes.
   */
  private boolean isTextEditable = true;

  /**
   * Cached clipboard permission. Once a security check fails it becomes false, and from then on
   * every later check returns false without asking again.
   */
  private boolean canAccessClipboard = true;

  @Override
  public String getApplicationKey() {
    // Same key that is passed as the last argument when the undo, cut, copy and paste items are
    // added.
    return strings[3];
  }

  /**
   * Any exception during setup is caught and ignored. A failure partway through leaves the item
   * fields that were not yet assigned null, so later show() calls fail inside their own catch and
   * do not display the menu.
   */
  public ChatTextMenu(EditableTextComponent component, boolean enableDisableTE) {
    try {
      this.mMenuListener = component;

      this.isTextEditable = enableDisableTE;

      // Attaching the transfer handler here means editor-kit cut, copy and paste on this component
      // go through ChatTransferHandler, not the component's default handler.
      component.addDocumentListener(new ChatTextDocumentListener(this));
      component.setTransferHandler(new ChatTransferHandler());

      setBackground(Theme.background);
      setBorder(BorderFactory.createLineBorder(new Color(169, 194, 211)));

      this.itUndo = add(this.undoAction, strings[4], strings[11], strings[3]);
      addSeparator();

      this.itCut = add(this.cutAction, strings[1], strings[6], strings[3]);
      this.itCopy = add(this.copyAction, strings[8], strings[7], strings[3]);
      this.itPaste = add(this.pasteAction, strings[12], strings[2], strings[3]);
      this.itDelete = add(strings[0], strings[5]);
      this.itDelete.addActionListener(new ChatTextMenuActionListener(this));
      addSeparator();
      this.itSelectAll = add(strings[9], strings[10]);
      this.itSelectAll.addActionListener(new ChatTextMenuActionListener2(this));

      // Width is read after every item is added, so it reflects the widest item. Height is fixed
      // at 166 whatever the item count.
      int w = getPreferredSize().width;
      setPopupSize(w, 166);

      // Each of the six items gets the same 26-pixel row height at the shared width.
      Dimension size = new Dimension(w, 26);
      this.itUndo.setPreferredSize(size);
      this.itCut.setPreferredSize(size);
      this.itPaste.setPreferredSize(size);
      this.itCopy.setPreferredSize(size);
      this.itDelete.setPreferredSize(size);
      this.itSelectAll.setPreferredSize(size);

      // Starts with an empty undo store and an undo action state that matches the history.
      resetUndoManager();
    }
    catch (Exception e) {
    }
  }

  private void onDeleteClicked()
  {
    try
    {
      if (this.mMenuListener != null)
        this.mMenuListener.makeDelete();
    }
    catch (Exception e)
    {
    }
  }

  private void onSelectAllClicked() {
    try {
      if (this.mMenuListener != null)
        this.mMenuListener.makeSelectAll();
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Each item is enabled only when every condition that applies holds. Cut needs an editable
   * component, an enabled cutAction and enableDisableCut. Copy ignores editability. Paste also
   * needs clipboard data. Select-all depends only on its flag. undoAction.update() runs first so
   * itUndo reflects the current history. If close() has run, that call throws and the menu is not
   * shown.
   */
  public void show(Component invoker, int x, int y, boolean enableDisableCut, boolean enableDisableCopy, boolean enableDisableDelete, boolean enableDisableSelectAll) {
    try {
      this.undoAction.update();
      this.itCut.setEnabled(this.isTextEditable ? this.cutAction.isEnabled() ? enableDisableCut : false : false);

      this.itCopy.setEnabled(this.copyAction.isEnabled() ? enableDisableCopy : false);

      this.itPaste.setEnabled(this.isTextEditable ? this.pasteAction.isEnabled() ? isPasteActionEnable() : false : false);

      this.itUndo.setEnabled(this.isTextEditable ? this.undoAction.isEnabled() : false);

      this.itDelete.setEnabled(this.isTextEditable ? enableDisableDelete : false);

      this.itSelectAll.setEnabled(enableDisableSelectAll);

      super.show(invoker, x, y);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Returns true only when the clipboard is reachable and its current contents offer at least one
   * data flavor. An empty clipboard (null contents), a null or zero-length flavor array, or any
   * exception gives false.
   */
  private boolean isPasteActionEnable() {
    try {
      if (!canAccessSystemClipboard())
        return false;
      Transferable content = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);

      if (content != null) {
        DataFlavor[] flavors = content.getTransferDataFlavors();
        if (flavors != null)
          return flavors.length != 0;
      }
    }
    catch (Exception e) {
    }
    return false;
  }

  /**
   * Checks in order: the cached flag, then headless mode (no clipboard exists), then the security
   * manager. With no security manager it returns true and leaves the cache alone. A headless
   * result does not update the cache either.
   */
  private boolean canAccessSystemClipboard() {
    try {
      if (!this.canAccessClipboard)
        return false;
      if (GraphicsEnvironment.isHeadless())
        return false;
      SecurityManager sm = System.getSecurityManager();
      if (sm == null)
        return true;
      try {
        // Only a denied AWT accessClipboard permission flips the cache to false, and it stays
        // false for the life of this menu.
        sm.checkPermission(new java.awt.AWTPermission("accessClipboard"));
        this.canAccessClipboard = true;
        return this.canAccessClipboard;
      }
      catch (Exception e)
      {
        this.canAccessClipboard = false;
        return false;
      }
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Drops all stored Swing edits, then re-evaluates the undo action against the chat history.
   */
  protected void resetUndoManager() {
    try {
      this.undo.discardAllEdits();
      this.undoAction.update();
    }
    catch (Exception e) {
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Calls close() at collection time. super.finalize() runs even if close throws.
      close();
    } finally {
      super.finalize();
    }
  }

  @Override
  public void close() {
    try {
      this.undoHandler = null;
      this.undo = null;
      this.undoAction = null;
      this.cutAction = null;
      this.copyAction = null;
      this.pasteAction = null;
      this.mChatUndoManager = null;

      this.itUndo = null;
      this.itCut = null;
      this.itCopy = null;
      this.itPaste = null;
      this.itDelete = null;
      this.itSelectAll = null;

      this.mMenuListener = null;
    }
    catch (Exception e)
    {
    }
  }

  // entry points for the listener classes and the undo history
  static void onDeleteClicked(ChatTextMenu menu) {
    menu.onDeleteClicked();
  }

  /**
   * Runs select-all on the given menu, not a generic action.
   */
  static void handleAction(ChatTextMenu menu) {
    menu.onSelectAllClicked();
  }

  static ChatTextHistory getChatUndoManager(ChatTextMenu menu) {
    return menu.mChatUndoManager;
  }

  static boolean getInUndoState(ChatTextMenu menu) {
    return menu.inUndoState;
  }

  static boolean setInUndoState(ChatTextMenu menu, boolean state) {
    // Returns the value just stored, so callers can assign and test in one expression.
    return menu.inUndoState = state;
  }

  static EditableTextComponent getMenuListener(ChatTextMenu menu) {
    return menu.mMenuListener;
  }

  /**
   * Thirteen item labels and keys filled in by the static block. Indexes 0 to 12 are used directly
   * by the constructor and getApplicationKey.
   */
  private static final String[] strings;

  // Strings are stored XOR-masked with a five-byte key.
  static {
    // Each entry is unmasked and interned in turn. The final field is assigned only after all
    // thirteen are filled.
    String[] tmp = new String[13];
    char[] chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[0] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[1] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[2] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[3] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[4] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[5] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[6] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[7] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[8] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[9] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[10] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[11] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, n = chars.length; i < n; i++) {
      switch (i % 5) {
      case 0:
        chars[i] = (char)(chars[i] ^ 0x3C); break;
      case 1:
        chars[i] = (char)(chars[i] ^ 0x2C); break;
      case 2:
        chars[i] = (char)(chars[i] ^ 0x46); break;
      case 3:
        chars[i] = (char)(chars[i] ^ 0x72); break;
      default:
        chars[i] = (char)(chars[i] ^ 0x2C);
      }
    }
    tmp[12] = new String(chars).intern();
    strings = tmp;
  }

  /**
   * Undo command whose enabled state is driven by the shared ChatTextHistory, not by the
   * UndoManager field.
   */
  static class UndoAction extends AbstractAction
  {
    final ChatTextMenu menu;

    private static final String actionName;

    public UndoAction(ChatTextMenu menu)
    {
      super(actionName);
      this.menu = menu;
      // Starts disabled. The constructor's resetUndoManager call then sets the real state.
      setEnabled(false);
    }

    public void actionPerformed(ActionEvent ae)
    {
      try {
        try {
          // A CannotUndoException from pop is caught here so update() still runs and the item
          // state stays in sync with the history.
          this.menu.mChatUndoManager.pop();
        }
        catch (CannotUndoException e)
        {
        }
        update();
      }
      catch (Exception e)
      {
      }
    }

    /**
     * Enables the action exactly when mChatUndoManager.isEmpty2() returns true. Any exception,
     * such as a null history after close, leaves the current state unchanged.
     */
    protected void update()
    {
      try {
        if (this.menu.mChatUndoManager.isEmpty2()) {
          setEnabled(true);
        }
        else
          setEnabled(false);
      }
      catch (Exception e)
      {
      }
    }

    // The action name is stored XOR-masked with a five-byte key.
    static {
      char[] chars = "".toCharArray();
      for (int i = 0, n = chars.length; i < n; i++) {
        switch (i % 5) {
        case 0:
          chars[i] = (char)(chars[i] ^ 0x4); break;
        case 1:
          chars[i] = (char)(chars[i] ^ 0x36); break;
        case 2:
          chars[i] = (char)(chars[i] ^ 0x65); break;
        case 3:
          chars[i] = (char)(chars[i] ^ 0x2C); break;
        default:
          chars[i] = (char)(chars[i] ^ 0x54);
        }
      }
      actionName = new String(chars).intern();
    }
  }

  /**
   * As a UIResource, the handler can be replaced when the look and feel reinstalls the component's
   * defaults.
   */
  static class ChatTransferHandler extends TransferHandler implements UIResource {
    @Override
    public void exportToClipboard(JComponent comp, Clipboard clip, int action) {
      try {
        if (!(comp instanceof JTextComponent)) {
          return;
        }
        JTextComponent text = (JTextComponent)comp;

        int p0 = text.getSelectionStart();
        int p1 = text.getSelectionEnd();
        if (p0 != p1) {
          try {
            Document doc = text.getDocument();
            String srcData = doc.getText(p0, p1 - p0);
            if (srcData != null) {
              // Strips carriage returns so that "a\r\nb" is stored as "a\nb".
              srcData = srcData.replaceAll("\r", "");
            }
            StringSelection contents = new StringSelection(srcData);

            clip.setContents(contents, null);
            // 2 is TransferHandler.MOVE, the action that the editor kit's cut passes. The selected
            // text is removed only after the clipboard has accepted the new contents.
            if (action == 2)
              doc.remove(p0, p1 - p0);
          }
          catch (BadLocationException e)
          {
          }
        }
      }
      catch (Exception e)
      {
      }
    }

    @Override
    public boolean importData(JComponent comp, Transferable t) {
      try {
        if ((comp instanceof JTextComponent)) {
          DataFlavor importFlavor = getFlavor(t.getTransferDataFlavors());

          if (importFlavor != null) {
            // Ending the input-method composition commits any text still being composed before the
            // paste lands, so the two do not interleave.
            InputContext ic = comp.getInputContext();
            if (ic != null) {
              ic.endComposition();
            }
            Object data;
            try {
              data = t.getTransferData(importFlavor);
            } catch (UnsupportedFlavorException e) {
              return false;
            } catch (IOException e) {
              return false;
            }
            // The cast relies on getFlavor having picked stringFlavor, whose data is a String.
            String srcData = (String)data;
            if (srcData != null) {
              // Same carriage-return stripping as on export, so pasted "x\r\ny" becomes "x\ny".
              srcData = srcData.replaceAll("\r", "");
            }
            ((JTextComponent)comp).replaceSelection(srcData);
            return true;
          }
        }
        return false;
      }
      catch (Exception e) {
      }
      return false;
    }

    @Override
    public boolean canImport(JComponent comp, DataFlavor[] flavors)
    {
      try {
        // A component that is not a text component throws ClassCastException here, which the catch
        // turns into false.
        JTextComponent text = (JTextComponent)comp;

        // Import is allowed only into an editable, enabled text component, and only when a string
        // flavor is offered.
        if (text.isEditable()) {
          if (text.isEnabled())
          {
            return getFlavor(flavors) != null;
          }
          return false;
        }

        return false;
      }
      catch (Exception e) {
      }
      return false;
    }

    @Override
    public int getSourceActions(JComponent c)
    {
      // 0 is TransferHandler.NONE, so this handler offers no drag source actions. Only clipboard
      // export through the editor-kit actions remains.
      return 0;
    }

    /**
     * Returns the first flavor in array order that equals stringFlavor. A null array or no match
     * gives null, which makes importData and canImport return false.
     */
    private DataFlavor getFlavor(DataFlavor[] flavors)
    {
      try {
        if (flavors != null) {
          for (int counter = 0; counter < flavors.length; counter++) {
            DataFlavor flavor = flavors[counter];
            if (flavor.equals(DataFlavor.stringFlavor)) {
              return flavors[counter];
            }
          }
        }
      }
      catch (Exception e) {
      }
      return null;
    }
  }
}
