/*
 * An editor pane for a ChatHistory that, after normal painting, draws a hint string from the
 * history when the history's HTML document is empty, and always draws it when
 * ChatHistoryResultsPanel.mode is nonzero.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;

import arel.ui.Theme;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLDocument;

class ChatHistory$8 extends JEditorPane {
    private static final long serialVersionUID = -777249046636841585L;
    final ChatHistory chatHistory;

    ChatHistory$8(ChatHistory this$0) {
        super();
        chatHistory = this$0;
    }

    @Override
    public void paintComponent(Graphics g) {
        int mode = ChatHistoryResultsPanel.mode;

        try {
            super.paintComponent(g);
            HTMLDocument document = ChatHistory._access$600(this.chatHistory);
            // In mode 0, a null document gives an empty text, so the hint is drawn.
            String text = mode != 0?document.getText(0, ChatHistory._access$600(this.chatHistory).getLength()) : document == null? "":
                ChatHistory._access$600(this.chatHistory).getText(0, ChatHistory._access$600(this.chatHistory).getLength());

            if (mode != 0 || text == null || text.length() == 0) {
                if (mode == 0) {
                    // Only mode 0 sets the gray default font; otherwise the current graphics
                    // settings are used.
                    g.setFont(Theme.DEFAULT_FONT);
                    g.setColor(Color.GRAY);
                }
                g.drawString(ChatHistory._access$700(this.chatHistory), 3, 16);
            }
        }
        catch (Exception ex) {}
    }
}
