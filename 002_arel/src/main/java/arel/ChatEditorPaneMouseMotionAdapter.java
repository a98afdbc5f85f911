/*
 * Shows a link tooltip and a hover cursor while the mouse moves over a ChatEditorPane. mouseMoved
 * maps the pointer to a character index through the pane's accessible hypertext and looks up the
 * link there. If a link is found, it sets the tooltip to the link's description placed between the
 * two static wrapper strings and gives the owning chat the hover cursor. Otherwise it clears the
 * tooltip and restores the default cursor. Drag events are consumed.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.accessibility.AccessibleHypertext;
import javax.swing.text.JTextComponent;

class ChatEditorPaneMouseMotionAdapter extends MouseMotionAdapter {
    /**
     * Holds the text placed after the link (index 0) and before it (index 1) in the tooltip;
     * filled once when the class loads.
     */
    private static final String[] linkWrappers;
    final ChatEditorPane pane;

    // both wrapper strings are stored XOR-encoded with a five-value key
    static {
        String[] strings = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        strings[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        strings[1] = new String(chars).intern();
        linkWrappers = strings;
    }

    ChatEditorPaneMouseMotionAdapter(ChatEditorPane pane) {
        this.pane = pane;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        int flag = Chat.branchFlag;
        try {
            // The cast chain assumes the pane's accessible text is AccessibleHypertext; a
            // ClassCastException or any other failure lands in the empty catch, leaving tooltip
            // and cursor as they were.
            AccessibleHypertext hypertext = (AccessibleHypertext) ((JTextComponent.AccessibleJTextComponent) this.pane.getAccessibleContext()
                    .getAccessibleEditableText()).getAccessibleText();
            // getLinkIndex returns -1 when the character under the pointer lies outside every
            // link, which selects the no-link branch below.
            int linkIndex = hypertext.getLinkIndex(hypertext.getIndexAtPoint(e.getPoint()));
            if (flag == 0) {
                if (linkIndex != -1) {
                    String url = hypertext.getLink(linkIndex).getAccessibleActionDescription(0);
                    this.pane.setToolTipText(linkWrappers[1] + url + linkWrappers[0]);
                    // The pane may have no chat attached, so the cursor is only changed when
                    // getChat returns one.
                    if (ChatEditorPane.getChat(this.pane) != null) {
                        ChatEditorPane.getChat(this.pane).setCursor(Theme.HOVER_CURSOR);
                    }
                    return;
                }
                this.pane.setToolTipText(null);
            }
            // When Chat.branchFlag is nonzero this sets the default cursor without the null check.
            if (flag != 0 || ChatEditorPane.getChat(this.pane) != null) {
                ChatEditorPane.getChat(this.pane).setCursor(Theme.DEFAULT_CURSOR);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // Dragging is consumed here and never updates the tooltip or cursor.
        try {
            e.consume();
        } catch (Exception e2) {
        }
    }
}
